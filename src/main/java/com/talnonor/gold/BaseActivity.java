package com.talnonor.gold;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the hidden-chats screens.
 */
public class BaseActivity extends AppCompatActivity {
}
