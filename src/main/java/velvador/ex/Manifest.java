/*
 * Exposes one custom permission name as a string constant for code to reference.
 */
package velvador.ex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="velvador.ex.permission.C2D_MESSAGE";
    }
}
