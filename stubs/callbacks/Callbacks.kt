/* Stand-in for the callback handles of the UI runtime. */
package callbacks

class RegisteredCallback

class PendingCallback
