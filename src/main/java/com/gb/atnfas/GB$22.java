/*
 * Click handler that collects the captured map's keys into a new list and passes it, with the
 * picker fragment, to GB.m2.
 */
package com.gb.atnfas;

import X.ListUtils;

import android.view.View;

import com.galnemex.contact.picker.ContactPickerFragment;

import java.util.ArrayList;
import java.util.Map;

class GB$22 implements View.OnClickListener {
    final /* synthetic */ ContactPickerFragment val$fragment;
    /**
     * The map is read only when the click happens, so its key set at that moment decides what is
     * sent.
     */
    final /* synthetic */ Map val$map;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x3b286093; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$22(Map map, ContactPickerFragment contactPickerFragment) {
        this.val$map = map;
        this.val$fragment = contactPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Wrapping the keys in a new ArrayList gives GB.m2 its own copy, unaffected by later edits
        // to the map.
        ArrayList arrayList = new ArrayList(ListUtils.fromSet(this.val$map.keySet()));
        GB.m2(this.val$fragment, arrayList);
    }
}
