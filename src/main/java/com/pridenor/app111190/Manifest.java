/*
 * Holds the C2D_MESSAGE permission name, prefixed with this application's package.
 */
package com.pridenor.app111190;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pridenor.app111190.permission.C2D_MESSAGE";
    }
}
