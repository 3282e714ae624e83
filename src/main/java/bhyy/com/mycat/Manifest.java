/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package bhyy.com.mycat;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "bhyy.com.mycat.permission.C2D_MESSAGE";
    }
}
