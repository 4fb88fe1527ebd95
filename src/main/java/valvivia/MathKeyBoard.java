/*
 * Drives a math keyboard that runs as a page in a WebView. It loads a bundled HTML page and
 * exposes a JavaScript bridge named $App, which forwards LaTeX output and confirm events to an
 * OnInputListener together with the input WebView the keyboard serves. Bridge callbacks arrive on
 * a background thread, so each one is re-posted with runOnUiThread. show and hideKeyBoard slide
 * the keyboard by animating translationY over 300 ms. The page's height reports switch the layout
 * height between 284 and 241 dp.
 */
package valvivia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class MathKeyBoard {

    private WebView keyboardWebview;
    private Activity context;
    private OnInputListener inputListener;
    private ObjectAnimator animIn;
    private ObjectAnimator animOut;
    /**
     * Attached only to animOut, so the view becomes GONE after sliding out and show's visibility
     * check sees it hidden next time.
     */
    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            keyboardWebview.setVisibility(View.GONE);
        }
    };


    /**
     * The keyboard starts at 284 dp, and setLayoutParams is called so that the changed height
     * takes effect.
     */
    public MathKeyBoard(final Activity context, final WebView keyboardWebview, WebView inputWebview, final OnInputListener inputListener) {
        this.context = context;
        this.keyboardWebview = keyboardWebview;
        this.inputListener = inputListener;

        keyboardWebview.getLayoutParams().height = dp2px(284);
        keyboardWebview.setLayoutParams(keyboardWebview.getLayoutParams());
        keyboardWebview.getSettings().setJavaScriptEnabled(true);
        keyboardWebview.loadUrl("file:///android_asset/math/index.html");
        keyboardWebview.addJavascriptInterface(new InJavaScriptLocalObj(inputWebview), "$App");
        // Posted so it runs after layout, when getHeight is measured; a keyboard that starts
        // visible is shifted down by its own height and set GONE, ready for the first slide-in.
        keyboardWebview.post(new Runnable() {
            @Override
            public void run() {
                if (keyboardWebview.getVisibility() == View.VISIBLE) {
                    keyboardWebview.setTranslationY(keyboardWebview.getHeight());
                    keyboardWebview.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The page calls these methods as $App.outputLatex(...) and the like; webView is the input
     * view passed to every listener call.
     */
    private final class InJavaScriptLocalObj {
        private WebView webView;

        public InJavaScriptLocalObj(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void outputLatex(final String latex) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a standalone "le" or "ge" command name is widened; longer names such as "\left(" are kept.
                    String widenedLatex = latex.replaceAll("(?<![a-zA-Z])le(?![a-zA-Z])", "leq").replaceAll("(?<![a-zA-Z])ge(?![a-zA-Z])", "geq");
                    // For example, \le 3 arrives as \leq 3.
                    inputListener.inputContent(webView, widenedLatex);
                }
            });
        }

        @JavascriptInterface
        public void hideKeyboard() {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideKeyBoard();
                }
            });
        }

        @JavascriptInterface
        public void keyboardHeight(final String keyboardHeight) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("keyboardHeight", keyboardHeight+"");
                    // Strips "px" before parsing, and a non-numeric value throws
                    // NumberFormatException; "284px" sets 241 dp, and any other number sets 284
                    // dp.
                    int i = Integer.parseInt(keyboardHeight.replaceAll("px", ""));
                    ViewGroup.LayoutParams layoutParams = keyboardWebview.getLayoutParams();
                    layoutParams.height = dp2px(i == 284 ? 241 : 284);
                    keyboardWebview.setLayoutParams(keyboardWebview.getLayoutParams());
                }
            });

        }

        @JavascriptInterface
        public void confirm() {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inputListener.confirm(webView);

                }
            });

        }

    }

    /**
     * A hidden keyboard becomes visible and then slides up from 284 dp below; an already visible
     * one does not move, but its input area is still cleared.
     */
    public void show() {
        if (keyboardWebview.getVisibility() != View.VISIBLE) {
            keyboardWebview.setVisibility(View.VISIBLE);
            if (animIn == null) {
                // Created once and reused, so the start offset stays 284 dp even after the height
                // is switched to 241.
                animIn = ObjectAnimator.ofFloat(keyboardWebview, "translationY", new float[]{dp2px(284), 0});
                animIn.setDuration(300);
            }
            animIn.start();
        }
        clearInputArea();
    }

    /**
     * Runs the page's clearInputArea function; runOnUiThread runs at once on the UI thread and
     * posts the work otherwise.
     */
    public void clearInputArea() {
        context.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      keyboardWebview.evaluateJavascript("javascript:clearInputArea()", null);
                                  }
                              }

        );
    }

    public void hideKeyBoard() {
        if (keyboardWebview.getVisibility() == View.VISIBLE) {
            if (animOut == null) {
                // The end offset is taken from the height at the first hide and reused afterwards,
                // even if keyboardHeight changes it later.
                animOut = ObjectAnimator.ofFloat(keyboardWebview, "translationY", new float[]{0, keyboardWebview.getHeight()});
                animOut.setDuration(300);
                animOut.addListener(animatorListener);
            }
            animOut.start();
        }
    }

    /**
     * Rounds half up, for example 241 dp at density 1.5 is 361.5, and adding 0.5 before truncation
     * gives 362.
     */
    private int dp2px(int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Both callbacks run on the UI thread, and webView identifies the input field the keyboard was
     * built for.
     */
    public interface OnInputListener {
        void inputContent(WebView webView, String latexCode);

        void confirm(WebView webView);
    }

}
