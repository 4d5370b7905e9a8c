package taldarel.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.taldarel.ptd.R

/**
 * A row of rounded tabs of which one is selected. setItems lays them out; a tap selects a tab and
 * reports its value to the selection listener; setSelection selects by value from code.
 */
class RoundedTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var items: List<RoundedTabItem> = listOf()
    private var onSelectionChanged: ((Any) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setItems(items: List<RoundedTabItem>, selected: Any) {
        this.items = items
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                val padding = resources.getDimensionPixelSize(R.dimen.rounded_tab_padding)
                setPadding(padding, padding / 2, padding, padding / 2)
                setBackgroundResource(R.drawable.rounded_tab)
                setTextColor(ContextCompat.getColorStateList(context, R.color.rounded_tab_text))
                setOnClickListener { setSelection(item.value, true) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setSelection(selected, false)
    }

    fun setOnSelectionChanged(listener: (Any) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * With notify, the listener hears of the selection too.
     */
    fun setSelection(value: Any, notify: Boolean) {
        items.forEachIndexed { index, item -> getChildAt(index).isSelected = item.value == value }
        if (notify) onSelectionChanged?.invoke(value)
    }
}
