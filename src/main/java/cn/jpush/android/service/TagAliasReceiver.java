/*
 * Handles broadcasts that carry a long id and an int code. It looks the id up through e.a() and
 * hands the found entry's fields a and b to the g callback stored in its c field. Every extra
 * name, the action it compares against and each message prefix come from the string table a, which
 * the static initializer fills before any instance exists. Intents whose action equals a[5] pass
 * the fixed code cn.jpush.android.api.d.a_2.b instead of the int extra. Once both early checks
 * pass, e.a().b(context) runs whichever branch is taken.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.g;
import cn.jpush.android.api.h;

public class TagAliasReceiver extends BroadcastReceiver {
    /**
     * Holds eleven strings in slots 0 through 10, filled only by the static initializer. a[10] is
     * the first argument of every cn.jpush.android.d.e call here; the other slots supply the extra
     * names, the compared action and the message prefixes.
     */
    private static final String[] a;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) {
            cn.jpush.android.d.e.h(a[10], a[2]);
            return;
        }
        // getLongExtra yields -1 when the extra is absent, so a missing id and an explicit -1 both
        // stop at the check below. The int extra falls back to 0.
        long longExtra = intent.getLongExtra(a[8], -1);
        int intExtra = intent.getIntExtra(a[9], 0);
        // -1 serves as the not-found marker, so it can never act as a real id. Returning here also
        // skips e.a().b(context).
        if (longExtra == -1) {
            cn.jpush.android.d.e.g(a[10], a[0]);
            return;
        }
        String tag = a[10];
        StringBuilder stringBuilder = new StringBuilder(a[7]);
        stringBuilder.append(longExtra);
        stringBuilder.append(a[4]);
        stringBuilder.append(String.valueOf(e.a().b()));
        cn.jpush.android.d.e.a(tag, stringBuilder.toString());
        // Only this action path ignores intExtra and passes the constant code instead. Any other
        // action, including a null one, takes the else branch, because equals is called on the
        // table string rather than on the action.
        if (a[5].equals(intent.getAction())) {
            final String actionTag = a[10];
            stringBuilder = new StringBuilder(a[6]);
            stringBuilder.append(longExtra);
            cn.jpush.android.d.e.a(actionTag, stringBuilder.toString());
            // A null result means no callback runs for this id, though e.a().b(context) at the end
            // still does.
            h entry = e.a().a(longExtra);
            if (entry == null) {
                String missingTag = a[10];
                StringBuilder missingMessage = new StringBuilder(a[3]);
                missingMessage.append(longExtra);
                cn.jpush.android.d.e.g(missingTag, missingMessage.toString());
            } else {
                // entry.c is copied into a local before e.a().b(longExtra) is called. That call is
                // made whether or not a callback is present.
                g callback = entry.c;
                e.a().b(longExtra);
                if (callback != null) {
                    callback.a(cn.jpush.android.api.d.a_2.b, entry.a, entry.b);
                }
            }
        } else {
            final String resultTag = a[10];
            stringBuilder = new StringBuilder(a[1]);
            stringBuilder.append(intExtra);
            stringBuilder.append(a[7]);
            stringBuilder.append(longExtra);
            cn.jpush.android.d.e.a(resultTag, stringBuilder.toString());
            // Same lookup as the action branch, but the callback receives the broadcast's own
            // code, which is 0 when the extra was absent.
            h resultEntry = e.a().a(longExtra);
            if (resultEntry == null) {
                String missingResultTag = a[10];
                StringBuilder missingResultMessage = new StringBuilder(a[3]);
                missingResultMessage.append(longExtra);
                cn.jpush.android.d.e.g(missingResultTag, missingResultMessage.toString());
            } else {
                g resultCallback = resultEntry.c;
                e.a().b(longExtra);
                if (resultCallback != null) {
                    resultCallback.a(intExtra, resultEntry.a, resultEntry.b);
                }
            }
        }
        // Reached on both branches, whether the entry was found or not, once the two early returns
        // have been passed.
        e.a().b(context);
    }

    // Decodes the masked string table with a rotating five-value XOR key.
    static {
        String[] table = new String[11];
        int slot = 0;
        String encoded = "";
        int step = -1;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int phase;
            if (length <= 1) {
                phase = 0;
            } else {
                phase = 1;
            }
            while (true) {
                if (phase == 0) {
                    int start = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        // The key depends only on the character's index modulo 5. For example,
                        // index 7 gives 7 % 5 = 2 and key 47, so the pattern repeats every five
                        // characters.
                        switch (start % 5) {
                            case 0:
                                key = 60;
                                break;
                            case 1:
                                key = 54;
                                break;
                            case 2:
                                key = 47;
                                break;
                            case 3:
                                key = 113;
                                break;
                            default:
                                key = 12;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        // One character is handled per pass. pos moves up by one and the break
                        // hands control back to the phase check.
                        pos = start + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        start = pos;
                        pos = length;
                    }
                    phase = 1;
                    continue;
                }
                // Once pos reaches the length, every character has been changed in place, and the
                // whole array becomes the interned value stored for the current step.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            table[slot] = value;
                            slot = 2;
                            encoded = "";
                            step = 1;
                            continue outer;
                        case 1:
                            table[slot] = value;
                            slot = 3;
                            encoded = "";
                            step = 2;
                            continue outer;
                        case 2:
                            table[slot] = value;
                            slot = 4;
                            encoded = "";
                            step = 3;
                            continue outer;
                        case 3:
                            table[slot] = value;
                            slot = 5;
                            encoded = "";
                            step = 4;
                            continue outer;
                        case 4:
                            table[slot] = value;
                            slot = 6;
                            encoded = "";
                            step = 5;
                            continue outer;
                        case 5:
                            table[slot] = value;
                            slot = 7;
                            encoded = "";
                            step = 6;
                            continue outer;
                        case 6:
                            table[slot] = value;
                            slot = 8;
                            encoded = "";
                            step = 7;
                            continue outer;
                        case 7:
                            table[slot] = value;
                            slot = 9;
                            encoded = "";
                            step = 8;
                            continue outer;
                        case 8:
                            table[slot] = value;
                            slot = 10;
                            encoded = "";
                            step = 9;
                            continue outer;
                        case 9:
                            table[slot] = value;
                            a = table;
                            break outer;
                        default:
                            table[slot] = value;
                            slot = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }
                phase = 0;
            }
        }
    }
}
