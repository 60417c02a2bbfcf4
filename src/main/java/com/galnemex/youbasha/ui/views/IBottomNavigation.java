package com.galnemex.youbasha.ui.views;

public interface IBottomNavigation {
    int TAB_CHATS = 0;
    int TAB_STATUS = 1;
    int TAB_CALLS = 2;
}
