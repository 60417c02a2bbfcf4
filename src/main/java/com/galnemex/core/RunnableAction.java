/*
 * Holds a kind, an index and two objects so that one of six UI updates can run later; run casts
 * value and target to the types its branch needs. Kind 0 passes a JID, an index and text to
 * dep.runForJid. Kind 1 calls others.setupViewGroup. Kind 2 sets a tab-strip badge. Kinds 3 and 4
 * update bubble or basic navigation badges, and any other kind updates a One UI navigation badge.
 * The constructors fill the fields differently, so the kind must match how the object was built,
 * or the casts throw ClassCastException.
 */
package com.galnemex.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.galnemex.youbasha.others;
import com.galnemex.youbasha.ui.views.FMPagerSlidingTabStrip.SingleTab;
import com.galnemex.youbasha.ui.views.IBottomNavigation;
import com.galnemex.youbasha.ui.views.YoBubbleNavigationLinearView;

import rc.whatsapp.home.RCTABS.BasicNavigationView;
import rc.whatsapp.home.RCTABS.OneUiNavigationView;

public final class RunnableAction implements Runnable {

    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int select = i % 4;
            switch (select) {
                case 0:
                    // The same four-position cycle as the other helpers: three XOR masks cut to
                    // their low 16 bits, then a full inversion.
                    decoded.append((char) (chars[i] ^ 0x2dab8));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x56cc55fe));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xe25c1d4e));
                    break;
                default:
                    decoded.append((char) ~chars[i]);
                    break;
            }
        }
        return decoded.toString();
    }

    // XORs every byte of the value with the low byte of the mask.
    private static int scrambleInt(int secretKey) {
        int shuffleKey = 0x73ecc82d;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the low byte 0x2d matters, so an input of 0 returns 0x2d2d2d2d.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

	public final int kind;
	public final int index;
	public final Object value;
	public final Object target;

	/**
	 * value gets the JID and target gets the text; case 0 passes them to runForJid as value,
	 * index, target.
	 */
	public RunnableAction(int index, String jid, Object text, int kind) {
		this.kind = kind;
		this.index = index;
		value = jid;
		target = text;
	}

	/**
	 * Kind is fixed at 1, with the activity in value and the view group in target.
	 */
	public RunnableAction(Activity activity, ViewGroup view, int i) {
		this.kind = 1;
		this.value = activity;
		this.target = view;
		this.index = i;
	}

	/**
	 * Suits kind 2, kind 4 and the default branch, which read a String from value and a tab or
	 * navigation view from target.
	 */
	public RunnableAction(ViewGroup view, String s, int i, int kind) {
		this.kind = kind;
		this.target = view;
		this.value = s;
		this.index = i;
	}

	/**
	 * Kind is fixed at 3, and the bubble view goes in target.
	 */
	public RunnableAction(YoBubbleNavigationLinearView bubbleView, int i, String s) {
		this.kind = 3;
		this.target = bubbleView;
        this.index = i;
        this.value = s;
    }

	@Override
	public final void run() {
		int kind = this.kind;
		String s;
		switch (kind) {
			case 0: {
				Object obj = target;
				dep.runForJid((String) value, index, (String) obj);
				return;
			}
			case 1: {
				Activity activity = (Activity) value;
				ViewGroup viewGroup = (ViewGroup) target;
				int i = index;
				others.setupViewGroup(activity, viewGroup, i);
				return;
			}
			case 2: {
				s = (String) value;
				SingleTab singleTab = (SingleTab) target;
				int i = index;
                // For the status tab, non-null badge text that differs from one decoded constant
                // is replaced with another decoded constant. Other tabs, and null text, reach
                // setBadge unchanged.
                if(i == IBottomNavigation.TAB_STATUS && s != null) {
                    if (!s.equals(xorDecodeString("").intern()))
                        s = xorDecodeString("").intern();
                }
				singleTab.setBadge(s);
				return;
			}
			case 3: {
				YoBubbleNavigationLinearView bubbleView = (YoBubbleNavigationLinearView) target;
				int i = index;
				s = (String) value;
                // The static helper takes the view, then the index, then the text.
                YoBubbleNavigationLinearView.updateBadge(bubbleView, i, s);
                return;
			}
            case 4: {
                BasicNavigationView basicView = (BasicNavigationView) target;
                s =(String)value;
                int i= index;
                // The argument order here is view, text, index, unlike the bubble helper.
                BasicNavigationView.updateBadge(basicView, s, i);
                return;
            }
            // Any kind not matched above, negatives included, lands here and needs a
            // OneUiNavigationView in target.
            default: {
                OneUiNavigationView oneUiView = (OneUiNavigationView) target;
                s =(String)value;
                int i = index;
                OneUiNavigationView.updateBadge(oneUiView, s, i);
            }
        }
	}

}
