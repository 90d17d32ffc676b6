/*
 * Form row with a label, a single-line text field and an optional underline, configured from
 * custom XML attributes. The constructor inflates the layout into itself, binds the three child
 * views with ButterKnife, then reads and applies the attributes; the setters change label, text,
 * hint, editability and length limit later. Taps on the field go to this view's own click
 * listener, so a non-editable row can act as a button.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.user.R;

public class MyEditView extends ConstraintLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.view_line)
    View viewLine;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root has to come before ButterKnife.bind, which finds the child
        // views inside it; the fields stay null until then.
        View viewContent = LayoutInflater.from(context).inflate(R.layout.view_my_edit, this);
        ButterKnife.bind(this, viewContent);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEditView);
        String name = typedArray.getString(R.styleable.MyEditView_mev_nameText);
        String hint = typedArray.getString(R.styleable.MyEditView_mev_hint);
        String textContent = typedArray.getString(R.styleable.MyEditView_mev_content);

        // Colors and sizes default to 0, and 0 is read below as not set, so the layout's own
        // values stay; a fully transparent color cannot be chosen this way.
        int nameColor = typedArray.getColor(R.styleable.MyEditView_mev_nameColor, 0);
        int textColor = typedArray.getColor(R.styleable.MyEditView_mev_textColor, 0);
        int hintColor = typedArray.getColor(R.styleable.MyEditView_mev_hintColor, 0);

        float nameSize = typedArray.getDimension(R.styleable.MyEditView_mev_nameSize, 0);
        float textSize = typedArray.getDimension(R.styleable.MyEditView_mev_textSize, 0);

        Drawable right_drawable = typedArray.getDrawable(R.styleable.MyEditView_mev_drawableRight);
        // Underline and editable default to true; inputType 0 is plain text, and both text styles
        // default to 2, normal weight.
        boolean showLine = typedArray.getBoolean(R.styleable.MyEditView_mev_underline, true);
        boolean isEdit = typedArray.getBoolean(R.styleable.MyEditView_mev_editable, true);
        int type = typedArray.getInt(R.styleable.MyEditView_mev_inputType, 0);
        int tvNameStyle = typedArray.getInt(R.styleable.MyEditView_mev_nameStyle, 2);
        int etTextStyle = typedArray.getInt(R.styleable.MyEditView_mev_textStyle, 2);
        // Every attribute is read before recycling, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        // Forwards field taps to whatever click listener is set on this view; callOnClick does
        // nothing when none is set.
        etContent.setOnClickListener(v -> {
            callOnClick();
        });
        viewLine.setVisibility(showLine ? VISIBLE : GONE);
        tvName.setText(name);
        if (nameColor != 0) {
            tvName.setTextColor(nameColor);
        }
        if (textColor != 0) {
            etContent.setTextColor(textColor);
        }
        if (hintColor != 0) {
            etContent.setHintTextColor(hintColor);
        }
        if (nameSize != 0) {
            // The attribute is already in pixels, so the pixel unit keeps it from being scaled
            // again.
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
        }
        if (textSize != 0) {
            etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        //hint
        etContent.setHint(hint == null ? "" : hint);

        // A non-editable field hides the cursor and cannot take focus, so a tap only fires the
        // forwarded click.
        etContent.setCursorVisible(isEdit);
        etContent.setFocusable(isEdit);
        etContent.setFocusableInTouchMode(isEdit);
        etContent.setMaxLines(1);


        etContent.setText(textContent == null ? "" : textContent);
        etContent.setCompoundDrawablesWithIntrinsicBounds(null, null, right_drawable, null);

        // Values other than 0, 1 and 2 leave the input type or typeface unchanged; the same holds
        // for both switches below.
        switch (type) {
            case 0:
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
        switch (tvNameStyle) {
            case 0:
                tvName.setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                tvName.setTypeface(null, Typeface.ITALIC);
                break;
            case 2:
                tvName.setTypeface(null, Typeface.NORMAL);
                break;
        }
        switch (etTextStyle) {
            case 0:
                etContent.setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                etContent.setTypeface(null, Typeface.ITALIC);
                break;
            case 2:
                etContent.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

    public void setEditAble(boolean isEdit) {
        etContent.setCursorVisible(isEdit);
        etContent.setFocusable(isEdit);
        etContent.setFocusableInTouchMode(isEdit);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setText(String text) {
        etContent.setText(text);
    }

    /**
     * Leading and trailing whitespace is removed, so a field of only spaces reads as an empty
     * string.
     */
    public String getText() {
        return etContent.getText().toString().trim();
    }

    public void setETHint(String text) {
        etContent.setHint(text);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter on the field with this one length limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        etContent.setFilters(filters);//设置最大长度
    }
}
