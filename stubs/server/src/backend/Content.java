/*
 * Backend stand-in: Content paths (see Server).
 */
package backend;

class Content {
    Content(Server s) {
    }
}
