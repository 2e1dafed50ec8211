/*
 * Builds, once at class load, a table indexed by bit mask. Each entry lists the view state
 * attributes whose bits are set in that mask, so callers pick a state set with an int mask instead
 * of allocating arrays.
 */
package view.theme;

/**
 * Precomputed view state sets for every combination of the supported state flags.
 */
public class StateSets {
    /**
     * Pairs of attribute and bit flag. With ten pairs, masks run from 0 to 1023.
     */
    public static final int[] stateBits = {
            android.R.attr.state_window_focused, 1 << 0,
            android.R.attr.state_selected, 1 << 1,
            android.R.attr.state_focused, 1 << 2,
            android.R.attr.state_enabled, 1 << 3,
            android.R.attr.state_pressed, 1 << 4,
            android.R.attr.state_activated, 1 << 5,
            android.R.attr.state_accelerated, 1 << 6,
            android.R.attr.state_hovered, 1 << 7,
            android.R.attr.state_drag_can_accept, 1 << 8,
            android.R.attr.state_drag_hovered, 1 << 9
    };

    /**
     * Sets the order in which attributes appear in each state set; the static block looks up each
     * attribute's bit in stateBits.
     */
    public static final int[] stateAttrs = {
            android.R.attr.state_window_focused,
            android.R.attr.state_selected,
            android.R.attr.state_focused,
            android.R.attr.state_enabled,
            android.R.attr.state_pressed,
            android.R.attr.state_activated,
            android.R.attr.state_accelerated,
            android.R.attr.state_hovered,
            android.R.attr.state_drag_can_accept,
            android.R.attr.state_drag_hovered
    };

    public static final int[][] stateSets;

    static {
        // tmp holds stateBits reordered to follow stateAttrs, as attribute and bit pairs.
        int[] tmp = new int[stateBits.length];
        final int NUM_ATTRS = stateBits.length / 2;
        for (int i = 0; i < NUM_ATTRS; i++) {
            int attr = stateAttrs[i];
            for (int j = 0; j < stateBits.length; j += 2) {
                if (stateBits[j] == attr) {
                    tmp[i * 2] = attr;
                    tmp[(i * 2) + 1] = stateBits[j + 1];
                }
            }
        }

        // Division binds tighter than shift, so this is 1 << 10, which gives 1024 entries.
        stateSets = new int[1 << stateBits.length / 2][];
        for (int i = 0; i < stateSets.length; i++) {
            // Each entry is sized by its set bits. For example, mask 9 (bits 0 and 3) gives
            // state_window_focused followed by state_enabled.
            int[] states = new int[Integer.bitCount(i)];
            int n = 0;
            for (int j = 0; j < tmp.length; j += 2) {
                if ((tmp[j + 1] & i) != 0) {
                    states[n++] = tmp[j];
                }
            }
            stateSets[i] = states;
        }
    }

    public static int[] getStateSet(final int stateMask) {
        // Masks of 1024 or more are rejected here; a negative mask passes this check and throws
        // ArrayIndexOutOfBoundsException.
        if (stateMask >= stateSets.length) {
            throw new IllegalArgumentException("Invalid state set mask");
        }
        // The returned array is the shared table entry, not a copy.
        return stateSets[stateMask];
    }
}
