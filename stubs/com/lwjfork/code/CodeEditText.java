// Stand-in for CodeEditText (com.lwjfork.code): the verification/password code input; drawn here as a
// plain EditText.
package com.lwjfork.code;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CodeEditText extends EditText {
    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Clears the typed code. */
    public void clearContent() {
        setText("");
    }
}
