package taldarel.application.guides.menu

import android.content.Context

/**
 * The guides menu's search results, shown like its files.
 */
class GuidesMenuSearchAdapter(context: Context) : GuidesMenuFilesAdapter(context)
