// Stand-in for AjLatexMath of the AndroidJLatexMath port (not on Maven Central): sets up LaTeX rendering for the app by handing on to the served jlatexmath-android port, which renders the formulas.
package org.scilab.forge.jlatexmath.core;

import android.content.Context;

import ru.noties.jlatexmath.JLatexMathAndroid;

public class AjLatexMath {
    private static Context context;

    public static void init(Context context) {
        AjLatexMath.context = context.getApplicationContext();
        JLatexMathAndroid.init(AjLatexMath.context);
    }

    public static Context getContext() {
        return context;
    }
}
