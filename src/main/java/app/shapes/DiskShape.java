/*
 * Disk shape: the shared shape shader with d set to the distance to a radius-0.5 disk.
 */
package app.shapes;

public final class DiskShape extends AbstractShape {
	public static final DiskShape INSTANCE = new DiskShape();

	public DiskShape() {
		super("shape-circle", ExprOperation.identity);
	}

	@Override
	public final String getDistanceCode() {
		return "d = sdDisk(u, 0.5);     ";
	}
}
