// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served: the base activity.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the arch module; swipe-back between activities is not stood in for.
 */
public class QMUIActivity extends AppCompatActivity {
}
