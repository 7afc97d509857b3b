/*
 * Holds a custom permission name as a string constant in a nested permission class.
 */
package com.dormefen.jieqiuyiduiyi.quick;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.dormefen.jqydy.permission.C2D_MESSAGE";
    }

}
