package com.victorminerva.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the AutofitEdittext library, which no registry serves: a plain EditText that does
 * not resize its text.
 */
public class AutofitEdittext extends EditText {
    public AutofitEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
