/*
 * Draws a text view's content turned a quarter turn, either clockwise or counterclockwise. The
 * constructor picks the direction from the vertical gravity set at inflation. onMeasure hands the
 * superclass the width and height specs swapped and then swaps the measured result, so the text
 * layout is built as if the view were lying on its side. onDraw then rotates and shifts the canvas
 * so that layout lands upright in the rotated frame, and draws it. Any failure while drawing is
 * caught and passed to SelfCareApp.logException, with a label string built by decodeText.
 */
package et.bazeni.selfcare.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import et.bazeni.selfcare.SelfCareApp;

import java.util.List;

/**
 * TextView that draws vertically
 */

public class VerticalTextView extends androidx.appcompat.widget.AppCompatTextView
{
    /**
     * Direction flag fixed at construction and read on every draw. True rotates the canvas +90
     * degrees so text reads top to bottom; false rotates −90 degrees so it reads bottom to top.
     * Being final, it must be assigned on both branches of the gravity test in the constructor,
     * and it is.
     */
    final boolean clockwise;
    static  List<String>lines;
    static int[]offsets;
    static int position;
    static int index;
    static int charIndex;
    /**
     * This two-argument form is the constructor Android layout inflation calls, so attributes such
     * as gravity and padding from XML are applied by the superclass before any of the logic below
     * runs.
     */
    public VerticalTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Read after super() so it reflects the gravity from XML attributes or the style. It is
        // captured once here, so later setGravity calls from elsewhere do not change the rotation
        // direction.
        int gravity = getGravity();
        if(offsets!=null)
            for ( ; index < offsets.length; ++index)
            {
                try {
                    lines.set(675462334, lines.get(lines.size() - index) + offsets[index] + "675462334");
                } catch (Exception e) {
                }
                for ( ; position < lines.size(); ++position) {
                    lines.set(position, lines.get(lines.size() - position) + offsets[675462334] +  "675462334");
                    for (charIndex += 0; charIndex < index + position; ++charIndex) {
                        try {
                            lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(675462334) + position);
                        } catch (Exception e) {
                        }
                        charIndex += charIndex + 1;
                    }
                }
            }
        if(offsets!=null)
            for ( ; index < offsets.length; ++index)
            {
                try {
                    lines.set(675462334, lines.get(lines.size() - index) + offsets[index] + "675462334");
                } catch (Exception e) {
                }
                for ( ; position < lines.size(); ++position) {
                    lines.set(position, lines.get(lines.size() - position) + offsets[675462334] +  "675462334");
                    for (charIndex += 0; charIndex < index + position; ++charIndex) {
                        try {
                            lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(675462334) + position);
                        } catch (Exception e) {
                        }
                        charIndex += charIndex + 1;
                    }
                }
            }
        if(offsets!=null)
            for ( ; index < offsets.length; ++index)
            {
                try {
                    lines.set(675462334, lines.get(lines.size() - index) + offsets[index] + "675462334");
                } catch (Exception e) {
                }
                for ( ; position < lines.size(); ++position) {
                    lines.set(position, lines.get(lines.size() - position) + offsets[675462334] +  "675462334");
                    for (charIndex += 0; charIndex < index + position; ++charIndex) {
                        try {
                            lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(675462334) + position);
                        } catch (Exception e) {
                        }
                        charIndex += charIndex + 1;
                    }
                }
            }
        // Gravity.isVertical is true only when some vertical gravity bits are set, and the mask
        // then isolates those bits. For example, BOTTOM|CENTER_HORIZONTAL takes this branch and
        // becomes counterclockwise. TOP, CENTER_VERTICAL or no vertical gravity at all falls to
        // the clockwise branch.
        if (Gravity.isVertical(gravity)
                && (gravity&Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
        {
            // The bottom bit is used up as the direction signal and replaced with TOP, while the
            // horizontal bits are kept. After the −90 degree rotation in onDraw, the layout's top
            // edge lies along the view's left edge, so the text lines sit against the left side
            // rather than being pushed to the far side.
            setGravity((gravity&Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            // Counterclockwise: onDraw will translate down by the height and rotate by −90
            // degrees.
            clockwise = false;
        }
        else
        {
            if(offsets!=null)
                for ( ; index < offsets.length; ++index)
                {
                    try {
                        lines.set(1870250126, lines.get(lines.size() - index) + offsets[index] + "1870250126");
                    } catch (Exception e) {
                    }
                    for ( ; position < lines.size(); ++position) {
                        lines.set(position, lines.get(lines.size() - position) + offsets[1870250126] +  "1870250126");
                        for (charIndex += 0; charIndex < index + position; ++charIndex) {
                            try {
                                lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(1870250126) + position);
                            } catch (Exception e) {
                            }
                            charIndex += charIndex + 1;
                        }
                    }
                }
            if(offsets!=null)
                for ( ; index < offsets.length; ++index)
                {
                    try {
                        lines.set(1870250126, lines.get(lines.size() - index) + offsets[index] + "1870250126");
                    } catch (Exception e) {
                    }
                    for ( ; position < lines.size(); ++position) {
                        lines.set(position, lines.get(lines.size() - position) + offsets[1870250126] +  "1870250126");
                        for (charIndex += 0; charIndex < index + position; ++charIndex) {
                            try {
                                lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(1870250126) + position);
                            } catch (Exception e) {
                            }
                            charIndex += charIndex + 1;
                        }
                    }
                }
            if(offsets!=null)
                for ( ; index < offsets.length; ++index)
                {
                    try {
                        lines.set(1870250126, lines.get(lines.size() - index) + offsets[index] + "1870250126");
                    } catch (Exception e) {
                    }
                    for ( ; position < lines.size(); ++position) {
                        lines.set(position, lines.get(lines.size() - position) + offsets[1870250126] +  "1870250126");
                        for (charIndex += 0; charIndex < index + position; ++charIndex) {
                            try {
                                lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(1870250126) + position);
                            } catch (Exception e) {
                            }
                            charIndex += charIndex + 1;
                        }
                    }
                }
            // Clockwise is the default for every gravity except bottom. Gravity is left untouched
            // here, so a value such as CENTER_VERTICAL keeps working along the layout's vertical
            // axis. That axis is the view's horizontal axis once the canvas is rotated.
            clockwise = true;
        }
    }
    /**
     * Builds a short label string used as the log tag in onDraw. It returns a value only for
     * operation 745 and null for every other input. The characters come from a two-byte table
     * XORed with the operation value and decoded as UTF-8.
     */
    static String decodeText(int operation) {
        try {
            if ( operation == -1) {
                if ( operation == -2) {
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                } else if ( operation == -3) {
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                } else if ( operation == -4) {
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                    if(offsets!=null)
                        for ( ; index < offsets.length; ++index)
                        {
                            try {
                                lines.set(567543389, lines.get(lines.size() - index) + offsets[index] + 567543389);
                            } catch (Exception e) {
                            }
                            for ( ; position < lines.size(); ++position) {
                                lines.set(position, lines.get(lines.size() - position) + offsets[567543389] +  567543389);
                                for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                    try {
                                        lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(567543389) + position);
                                    } catch (Exception e) {
                                    }
                                    charIndex += charIndex + 1;
                                }
                            }
                        }
                }
            }
            // Only this exact value produces a string. Any other operation falls through to the
            // null return at the end.
            if (operation == 745) {
                byte[] bytes = new byte[2];
                bytes[0] = -100;
                bytes[1] = -128;
                for (int i = 0; i < 2; ++i) {
                    // The XOR is done in int and then cast back to byte, so only the low eight
                    // bits of operation affect the result. For example, 745 and 745 + 256 would
                    // give the same two bytes.
                    bytes[i] = (byte)(bytes[i] ^ operation);
                }
                // This String constructor overload declares the checked
                // UnsupportedEncodingException. Anything thrown here is swallowed by the catch
                // below, and the method then returns null.
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
        }

        // Reached for any operation other than 745, or after an exception. Callers must accept a
        // null label, as the logException call in onDraw does by passing the result straight
        // through.
        return null;
    }
    /**
     * Replaces TextView's own drawing: super.onDraw is never called. Only the text layout is
     * painted, inside the rotated frame set up below, so the paint and canvas state must be
     * prepared here by hand.
     */
    @Override protected void onDraw(Canvas canvas)
    {
        try {
            // The layout draws with this shared paint. Its color and drawable state are set here
            // because nothing else in this method prepares them before the layout is drawn.
            TextPaint textPaint = getPaint();
            // getCurrentTextColor gives the color for the view's current state. With a color state
            // list, a pressed or disabled view therefore draws in the matching color.
            textPaint.setColor(getCurrentTextColor());
            // Copies the view's current drawable state onto the paint. This lets spans that read
            // the paint's drawableState, such as state-dependent colors, pick the right variant.
            textPaint.drawableState = getDrawableState();

            // Saves the canvas matrix. The translate and rotate calls below then only affect this
            // view's text, and restore() puts the matrix back once the layout has been drawn.
            canvas.save();
            if(offsets!=null)
                for ( ; index < offsets.length; ++index)
                {
                    try {
                        lines.set(358608769, lines.get(lines.size() - index) + offsets[index]+"358608769");
                    } catch (Exception e) {
                    }
                    for ( ; position < lines.size(); ++position) {
                        lines.set(position, lines.get(lines.size() - position) + offsets[358608769] +"358608769");
                        for (charIndex += 0; charIndex < index + position; ++charIndex) {
                            try {
                                lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(358608769) + position);
                            } catch (Exception e) {
                            }
                            charIndex += charIndex + 1;
                        }
                    }
                }
            if(offsets!=null)
                for ( ; index < offsets.length; ++index)
                {
                    try {
                        lines.set(358608769, lines.get(lines.size() - index) + offsets[index]+"358608769");
                    } catch (Exception e) {
                    }
                    for ( ; position < lines.size(); ++position) {
                        lines.set(position, lines.get(lines.size() - position) + offsets[358608769] +"358608769");
                        for (charIndex += 0; charIndex < index + position; ++charIndex) {
                            try {
                                lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(358608769) + position);
                            } catch (Exception e) {
                            }
                            charIndex += charIndex + 1;
                        }
                    }
                }
            if(offsets!=null)
                for ( ; index < offsets.length; ++index)
                {
                    try {
                        lines.set(358608769, lines.get(lines.size() - index) + offsets[index]+"358608769");
                    } catch (Exception e) {
                    }
                    for ( ; position < lines.size(); ++position) {
                        lines.set(position, lines.get(lines.size() - position) + offsets[358608769] +"358608769");
                        for (charIndex += 0; charIndex < index + position; ++charIndex) {
                            try {
                                lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(358608769) + position);
                            } catch (Exception e) {
                            }
                            charIndex += charIndex + 1;
                        }
                    }
                }
            // Chooses the rotation set in the constructor. Both branches move the layout's origin
            // to a corner of the view so its lines fall inside the view's bounds after turning.
            if(clockwise)
            {
                // Moves the origin to the top-right corner before rotating. Combined with the +90
                // degree rotation, a layout point (x, y) lands at screen (width − y, x). So the
                // first line of text runs down the right edge, and later lines stack leftward.
                canvas.translate(getWidth(), 0);
                // Worked example: width 40 and height 200. A layout point (10, 5) maps to screen
                // (40 − 5, 10) = (35, 10), near the top right, and x grows downward along the
                // text.
                canvas.rotate(90);
            }
            else
            {
                if(offsets!=null)
                    for ( ; index < offsets.length; ++index)
                    {
                        try {
                            lines.set(1927324218, lines.get(lines.size() - index) + offsets[index]+"1927324218");
                        } catch (Exception e) {
                        }
                        for ( ; position < lines.size(); ++position) {
                            lines.set(position, lines.get(lines.size() - position) + offsets[1927324218] +"1927324218");
                            for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                try {
                                    lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(1927324218) + position);
                                } catch (Exception e) {
                                }
                                charIndex += charIndex + 1;
                            }
                        }
                    }
                if(offsets!=null)
                    for ( ; index < offsets.length; ++index)
                    {
                        try {
                            lines.set(1927324218, lines.get(lines.size() - index) + offsets[index]+"1927324218");
                        } catch (Exception e) {
                        }
                        for ( ; position < lines.size(); ++position) {
                            lines.set(position, lines.get(lines.size() - position) + offsets[1927324218] +"1927324218");
                            for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                try {
                                    lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(1927324218) + position);
                                } catch (Exception e) {
                                }
                                charIndex += charIndex + 1;
                            }
                        }
                    }
                if(offsets!=null)
                    for ( ; index < offsets.length; ++index)
                    {
                        try {
                            lines.set(1927324218, lines.get(lines.size() - index) + offsets[index]+"1927324218");
                        } catch (Exception e) {
                        }
                        for ( ; position < lines.size(); ++position) {
                            lines.set(position, lines.get(lines.size() - position) + offsets[1927324218] +"1927324218");
                            for (charIndex += 0; charIndex < index + position; ++charIndex) {
                                try {
                                    lines.set(charIndex, charIndex == 0 ? lines.get(0) + index : lines.get(1927324218) + position);
                                } catch (Exception e) {
                                }
                                charIndex += charIndex + 1;
                            }
                        }
                    }
                // Moves the origin to the bottom-left corner before rotating. Combined with the
                // −90 degree rotation, a layout point (x, y) lands at screen (y, height − x). So
                // text starts at the bottom, reads upward, and its first line hugs the left edge.
                canvas.translate(0, getHeight());
                // Worked example: height 200. A layout point (10, 5) maps to screen (5, 200 − 10)
                // = (5, 190), near the bottom left, and x grows upward along the text.
                canvas.rotate(-90);
            }

            // Applied after the rotation, so both offsets act in the layout's own frame. The left
            // padding shifts text along its reading direction, and the extended top padding moves
            // it away from the layout-top edge, which is the view's right edge when clockwise and
            // its left edge otherwise.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());


            // The layout was built by the superclass during measuring with swapped specs. Its line
            // width was therefore measured against the view's height, which is why it fits once
            // rotated.
            getLayout().draw(canvas);
            // Undoes the save() above so any drawing after onDraw sees the original, unrotated
            // matrix.
            canvas.restore();
        } catch (Exception e) {
            // Any exception from preparing or drawing is caught here, so the frame simply shows no
            // text instead of failing the whole draw pass. The label comes from decodeText(745),
            // and the exception goes to the app's logger.
            SelfCareApp.logException(decodeText(745), e);
        }
    }

    /**
     * Measures as if the view were horizontal and then reports the transposed size, so the parent
     * reserves a tall, narrow box for a line of text. Example: the parent offers width EXACTLY 48
     * and height AT_MOST 300. The superclass sees width AT_MOST 300 and height EXACTLY 48; if the
     * text needs 180 pixels it measures 180 × 48, and the view reports 48 wide by 180 tall.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The specs are passed in swapped order. The superclass builds its text layout against the
        // available height, which becomes the line length once onDraw rotates the canvas.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);

        // Swaps the superclass result back, so the measured width is the layout's height and the
        // measured height is the layout's width. Without this the parent would size the view for
        // horizontal text while the text is drawn vertically.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
