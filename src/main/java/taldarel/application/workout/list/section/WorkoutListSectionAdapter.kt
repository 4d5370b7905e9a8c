/*
 * Turns each entry of `exercises` into a RecyclerView row and picks one of two row layouts for
 * each position. getItemViewType chooses a type code from the exercise's circuit, and
 * onCreateViewHolder turns that code into an inflated layout and its holder. onBindViewHolder then
 * branches on the holder's class. The two private type constants are the only link between these
 * methods, so any new row kind needs a matching case in each.
 */
package taldarel.application.workout.list.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.model.Circuit
import taldarel.model.Exercise

class WorkoutListSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {

  }

  inner class CircuitViewHolder(item: View) : RecyclerView.ViewHolder(item) {

  }

  companion object {
    private const val TYPE_REGULAR: Int = 0
    private const val TYPE_CIRCUIT: Int = 1
  }

  /**
   * A plain property, so assigning a new list does not tell the RecyclerView that the data
   * changed.
   */
  var exercises: List<Exercise> = listOf()

  override fun getItemCount(): Int {
    return exercises.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any code other than the two constants throws; getItemViewType only ever returns those two.
    return when(viewType) {
      TYPE_REGULAR -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_exercise_list_item, parent, false)
        ViewHolder(view)
      }
      TYPE_CIRCUIT -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_intro_exercise_circuit, parent, false)
        CircuitViewHolder(view)
      }
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ViewHolder -> {

      }
      is CircuitViewHolder -> {

      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Any exercise whose circuit is Circuit.None gives TYPE_REGULAR (0), and any other circuit
    // gives TYPE_CIRCUIT (1).
    return if (exercises[position].circuit == Circuit.None)
      TYPE_REGULAR
    else
      TYPE_CIRCUIT
  }


}
