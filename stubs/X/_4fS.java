// Stand-in for the messenger app's (obfuscated) base class of its screens.
package X;

import androidx.appcompat.app.AppCompatActivity;

public class _4fS extends AppCompatActivity {
}
