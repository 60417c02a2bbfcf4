// Stand-in for the messenger app's contact picker screen.
package com.galnemex.contact.picker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnemex.R;

public class ContactPicker extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host_content, new ContactPickerFragment()).commit();
    }
}
