/*
 * Backend stand-in: Workers paths (see Server).
 */
package backend;

class Workers {
    Workers(Server s) {
    }
}
