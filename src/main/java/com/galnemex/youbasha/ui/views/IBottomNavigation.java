/*
 * Shared constant for bottom navigation views; TAB_STATUS is the child index 1.
 */
package com.galnemex.youbasha.ui.views;

public interface IBottomNavigation {
    int TAB_STATUS = 1;
}
