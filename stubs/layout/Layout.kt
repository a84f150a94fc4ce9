/* Stand-in for the UI toolkit's placed layout coordinates, holding only the width. */
package layout

class PlacedLayout(val width: Int)
