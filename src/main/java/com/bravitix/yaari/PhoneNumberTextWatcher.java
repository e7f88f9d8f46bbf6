/*
 * Reformats a phone number while the user types or deletes one character at a time, and enables a
 * button once the text is eleven characters long. onTextChanged strips the spaces and regroups the
 * digits as the first three, a space, then all the rest. It writes the result back, places the
 * cursor, and detaches the watcher around setText so its own edit does not call onTextChanged
 * again. Pastes and multi-character replacements skip the reformatting and only update the button;
 * for example, 1234567890 becomes "123 4567890".
 */
package com.bravitix.yaari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {

    private static final String TAG = "PhoneNumberTextWatcher";

    private EditText editText;
    private Button button;

    public PhoneNumberTextWatcher(EditText editText, Button button) {
        this.editText = editText;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // A single inserted character (before 0, count 1) counts as typing.
        if (before == 0 && count == 1) {// when write action
            String number = s.toString();
            if (number != null && number.length() > 0) {
                // Spaces are removed first, so the grouping is rebuilt from bare digits on every
                // change.
                number = number.replace(" ", "");

                String firstSection = "";
                String secondSection = "";
                String thirdSection = "";

                if (number.length() >= 3) {
                    firstSection = number.substring(0, 3);
                } else if (number.length() < 3) {
                    firstSection = number.substring(0, number.length());
                }

                // secondSection and thirdSection are joined without a separator, so only one space
                // ever appears, after the third digit.
                if (number.length() >= 6) {
                    secondSection = number.substring(3, 6);
                    thirdSection = number.substring(6, number.length());
                } else if (number.length() > 3 && number.length() < 6) {
                    secondSection = number.substring(3, number.length());
                }

                StringBuffer sbNumber = new StringBuffer();
                if (firstSection != null && firstSection.length() > 0) {
                    sbNumber.append(firstSection);
                }
                if (secondSection != null && secondSection.length() > 0) {
                    sbNumber.append(" " + secondSection);
                }
                if (thirdSection != null && thirdSection.length() > 0) {
                    sbNumber.append(thirdSection);
                }

                // Detaching before setText keeps this programmatic edit from calling onTextChanged
                // again.
                editText.removeTextChangedListener(this);
                editText.setText(sbNumber.toString());

                // When start is 3 the new character went in where the space now sits, so the
                // cursor moves two places. For example, typing a fourth digit into "123" gives
                // "123 4", and the cursor lands at 5.
                if (start == 3) {
                    if ((start + 2) <= editText.getText().toString().length())
                        editText.setSelection(start + 2);
                    else
                        editText.setSelection(editText.getText().toString().length());
                } else {
                    // Otherwise the cursor goes just past the typed character, clamped to the new
                    // length.
                    if ((start + 1) <= editText.getText().toString().length())
                        editText.setSelection(start + 1);
                    else
                        editText.setSelection(editText.getText().toString().length());
                }

                editText.addTextChangedListener(this);

            } else { //when text becomes empty

                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);
            }
        }

        // A single deleted character (before 1, count 0) counts as backspace.
        if (before == 1 && count == 0) { //when backspace
            String number = s.toString();
            if (number != null && number.length() > 0) {
                number = number.replace(" ", "");

                if (start == 3) { // deleting the separator space also removes the digit before it
                    // Example: deleting the space in "123 4" leaves s as "1234" with start 3.
                    // removeCharAt drops index 2, giving "124", and the cursor is then placed at
                    // 2.
                    number = removeCharAt(number, start - 1, s.toString().length() - 1);
                }

                String firstSection = "";
                String secondSection = "";
                String thirdSection = "";

                if (number.length() >= 3) {
                    firstSection = number.substring(0, 3);
                } else if (number.length() < 3) {
                    firstSection = number.substring(0, number.length());
                }

                if (number.length() >= 6) {
                    secondSection = number.substring(3, 6);
                    thirdSection = number.substring(6, number.length());
                } else if (number.length() > 3 && number.length() < 6) {
                    secondSection = number.substring(3, number.length());
                }

                StringBuffer sbNumber = new StringBuffer();
                if (firstSection != null && firstSection.length() > 0) {
                    sbNumber.append(firstSection);
                }
                if (secondSection != null && secondSection.length() > 0) {
                    sbNumber.append(" " + secondSection);
                }
                if (thirdSection != null && thirdSection.length() > 0) {
                    sbNumber.append(thirdSection);
                }

                editText.removeTextChangedListener(this);
                editText.setText(sbNumber.toString());

                if (start == 3) {
                    if ((start - 1) <= editText.getText().toString().length())
                        editText.setSelection(start - 1);
                    else
                        editText.setSelection(editText.getText().toString().length());
                } else {
                    // Anywhere else the cursor stays where the deleted character was, clamped to
                    // the new length.
                    if ((start) <= editText.getText().toString().length())
                        editText.setSelection(start);
                    else
                        editText.setSelection(editText.getText().toString().length());
                }

                editText.addTextChangedListener(this);

            } else { //when text becomes empty

                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);
            }
        }

        // Runs after every change, including the ones neither branch reformats.
        enableSubmitIfReady();

    }


    @Override
    public void afterTextChanged(Editable s) {

    }


    public void enableSubmitIfReady() {
        // With the formatting above, eleven characters means ten digits plus the one space.
        boolean isReady = editText.getText().toString().length() == 11;
        button.setEnabled(isReady);
    }

    /**
     * Returns s without the character at pos. When len is not greater than pos, everything after
     * pos is dropped as well.
     */
    private static String removeCharAt(String s, int pos, int len) {  // remove char from given string at position
        String tempString = len > pos ? s.substring(pos + 1) : "";
        return s.substring(0, pos) + tempString;
    }
}
