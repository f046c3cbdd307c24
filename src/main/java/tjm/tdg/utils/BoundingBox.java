/*
 * Holds a fixed integer rectangle as both corners and size, and tests whether two rectangles
 * overlap.
 */
package tjm.tdg.utils;

public class BoundingBox
{

	public final int x0;
	public final int y0;
	public final int x1;
	public final int y1;
	public final int width;
	public final int height;

	public BoundingBox()
	{
		this.x0 = 0;
		this.y0 = 0;
		this.x1 = 0;
		this.y1 = 0;
		this.width = 0;
		this.height = 0;
	}

	public BoundingBox(int x, int y, int w, int h)
	{
		this.x0 = x;
		this.y0 = y;
		this.x1 = x + w;
		this.y1 = y + h;
		this.width = w;
		this.height = h;
	}

	public boolean contains(BoundingBox bb)
	{
		// Inclusive on every edge, so touching boxes count: (0,0,10,10) against (10,0,5,5) gives
		// 10 >= 10, true.
		return this.x1 >= bb.x0 && this.x0 <= bb.x1 && this.y1 >= bb.y0 && this.y0 <= bb.y1;
	}
}
