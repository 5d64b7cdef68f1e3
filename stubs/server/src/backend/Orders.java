/*
 * Backend stand-in: Orders paths (see Server).
 */
package backend;

class Orders {
    Orders(Server s) {
    }
}
