package com.white.med.widget.view.bean

/**
 * Bold and italic state of the rich editor's typing style.
 */
class FontStyle {
    var isBold = false
    var isItalic = false
}
