/*
 * Backend stand-in: Wallet paths (see Server).
 */
package backend;

class Wallet {
    Wallet(Server s) {
    }
}
