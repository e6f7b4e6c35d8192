/*
 * Shared static arrays of drawable ids, indexed by position.
 */
package com.fennonia.ipl.scores.main.Utils;

import com.fennonia.ipl.scores.main.R;

public class DrawableData {
    /**
     * Empty, so any index into it throws ArrayIndexOutOfBoundsException.
     */
    public static Integer[]drawableArrayEmoji={};
    /**
     * 24 ids in groups of three per team prefix, for example indexes 0 to 2 are challengers1 to 3
     * and 21 to 23 are risers1 to 3; it is public and mutable, so any caller can reassign it.
     */
    public static Integer[]drawableArrayframe={R.drawable.challengers1,R.drawable.challengers2,R.drawable.challengers3,R.drawable.chennai1,R.drawable.chennai2,R.drawable.chennai3,
            R.drawable.delhi1,R.drawable.delhi2,R.drawable.delhi3,R.drawable.kolkata1,R.drawable.kolkata2,R.drawable.kolkata3,R.drawable.mumbai1,R.drawable.mumbai2,R.drawable.mumbai3,
            R.drawable.punjab1,R.drawable.punjab2,R.drawable.punjab3,R.drawable.rajasthan1,R.drawable.rajasthan2,R.drawable.rajasthan3,R.drawable.risers1,R.drawable.risers2,R.drawable.risers3,};
}
