// Stand-in for the messenger app's (obfuscated) list adapter: BJS creates a row holder, BH1 binds it, A0G counts rows.
package X;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class _0Rl<VH extends _0VI> extends RecyclerView.Adapter<VH> {

    public abstract VH BJS(ViewGroup parent, int viewType);

    public abstract void BH1(VH holder, int position);

    public abstract int A0G();

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return BJS(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        BH1(holder, position);
    }

    @Override
    public final int getItemCount() {
        return A0G();
    }
}
