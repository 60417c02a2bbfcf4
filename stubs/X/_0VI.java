// Stand-in for the messenger app's (obfuscated) list-row view holder.
package X;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class _0VI extends RecyclerView.ViewHolder {

    public _0VI(View itemView) {
        super(itemView);
    }

    public final void A05(boolean recyclable) {
        setIsRecyclable(recyclable);
    }
}
