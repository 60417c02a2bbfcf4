/*
 * A button that on click swaps two folders in external storage. The current secondary folder is
 * renamed aside under a timestamped name, and the folder named folderName takes its place. All
 * three constructors compute the same paths and register the button as its own click listener.
 * After a successful swap, eight entries are renamed from the path built by
 * NotificationHelper.PathBuilder.concat to baseName, subName and baseName plus the entry name. A
 * long toast then reports the outcome.
 */
package com.galnemex.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.galnemex.youbasha.task.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("AppCompatCustomView")
public class MoveBtn extends Button implements View.OnClickListener{
    /**
     * The result of utils.dbsf on a decoded string, fixed at construction; it names the primary
     * folder and is part of each source path in the rename loop.
     */
    private final String folderName;
    private final File externalDir;
    private File primaryDir;
    /**
     * The destination of the swap; its existing contents are first moved to a timestamped sibling.
     */
    private File secondaryDir;

    public MoveBtn(Context context) {
        super(context);
        this.folderName = utils.dbsf(decode("").intern(), 1);
        this.externalDir = Environment.getExternalStorageDirectory();
        this.primaryDir = new File(this.externalDir, folderName);
        this.secondaryDir = new File(this.externalDir, decode("").intern());
        init();
    }

    public MoveBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.folderName = utils.dbsf(decode("").intern(), 1);
        this.externalDir = Environment.getExternalStorageDirectory();
        this.primaryDir = new File(this.externalDir, folderName);
        this.secondaryDir = new File(this.externalDir, decode("").intern());
        init();
    }

    public MoveBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.folderName = utils.dbsf(decode("").intern(), 1);
        this.externalDir = Environment.getExternalStorageDirectory();
        this.primaryDir = new File(this.externalDir, folderName);
        this.secondaryDir = new File(this.externalDir, decode("").intern());
        init();
    }

    // Decodes an obfuscated string literal.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        // The position i % 4 picks XOR or bit inversion; after the char cast, the
                        // masks act as 0x19dc, 0x8e41 and 0xece3.
                        builder.append((char) (cs[i] ^ 0x419dc));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x58658e41));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x77feece3));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    // XORs each byte of an int with a fixed mask.
    private static int decodeInt(int i) {
        int[] is = new int[4];
        is[3] = i >> 24 & 0xff;
        is[2] = i >> 16 & 0xff;
        is[1] = i >> 8 & 0xff;
        is[0] = i & 0xff;
        for (int i1 = 0; i1 < is.length; i1++) {
            // Only the low byte 0x64 survives the & 0xff below; for example, 0 becomes 0x64646464.
            is[i1] ^= 0xabd8e064;
        }
        return is[0] & 0xff | (is[1] & 0xff) << 8 | (is[2] & 0xff) << 16 | (is[3] & 0xff) << 24;
    }

    public void init(){
        // Called by every constructor, so the button handles its own clicks.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Locale.ENGLISH keeps the timestamp text the same whatever the device locale is, so the
        // aside name does not vary by language.
        String timestamp = new SimpleDateFormat(decode("").intern(), Locale.ENGLISH).format(new Date());
        String newSecName = decode("").intern() + timestamp + decode("").intern();
        File newSecondaryDir = new File(this.externalDir, newSecName);
        String message;
        // The order relies on short-circuiting: the secondary folder is renamed aside only when
        // both folders exist. If moving the primary folder into its place then fails, the aside
        // folder is renamed back and the swap counts as failed.
        boolean requirements = this.secondaryDir.exists() && this.primaryDir.exists()
                && this.secondaryDir.renameTo(newSecondaryDir);
        if(requirements && !this.primaryDir.renameTo(this.secondaryDir)){
            newSecondaryDir.renameTo(this.secondaryDir);
            requirements = false;
        }
        if(requirements){
            // Eight entry names. The result of each rename is not checked, so a missing entry is
            // passed over and does not change the message.
            String[] names = new String[]{decode("").intern(), decode("").intern(), decode("").intern(), decode("").intern(), decode("").intern(), decode("").intern(), decode("").intern(), decode("").intern()};
            for (String name : names){
                String baseName = decode("").intern();
                String separator = File.separator;
                String subName = decode("").intern();
                String fileName = NotificationHelper.PathBuilder.concat(new StringBuilder(baseName).append(separator).append(subName).append(separator), folderName, name);
                File file =  new File(this.externalDir, fileName);
                String newName = baseName + separator + subName + separator + baseName + name;
                file.renameTo(new File(this.externalDir, newName));
            }
            // The message depends only on the folder swap, not on the renames in the loop.
            message = decode("").intern();
        }else{
            message = decode("").intern();
        }
        NotificationHelper.PathBuilder.showToast(message, this.getContext(), Toast.LENGTH_LONG);
    }
}
