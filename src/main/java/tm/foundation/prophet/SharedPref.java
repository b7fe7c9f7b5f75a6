/*
 * Counts calls in the "sharedfile" preferences, wrapping back to 0 when the count reaches 30.
 */
package tm.foundation.prophet;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPref {
    private static final String TAG = "MyApp";
    SharedPreferences mySharedPref;

    public SharedPref(Context context){
        mySharedPref = context.getSharedPreferences("sharedfile", Context.MODE_PRIVATE);
    }

    /**
     * Returns true once per 30-call cycle; a stored 5 becomes 6 and returns true, and a stored 29
     * is written back as 0.
     */
    public Boolean setInAppCount(Context context){
        Boolean reviewDue = false;
        int inAppCount = mySharedPref.getInt("InAppCount", 0);
        int previousCount = inAppCount;
        inAppCount++;
        int reviewCount = 5;
        if(inAppCount >= 30){
            inAppCount = 0;
        }
        SharedPreferences.Editor edit = mySharedPref.edit();
        edit.putInt("InAppCount", inAppCount);
        edit.apply();
        // The review prompt triggers on the stored count before incrementing
        if (reviewCount == previousCount){
            reviewDue = true;
        }
        Log.i(TAG, "InAppCount " + inAppCount);
        return reviewDue;
    }

}
