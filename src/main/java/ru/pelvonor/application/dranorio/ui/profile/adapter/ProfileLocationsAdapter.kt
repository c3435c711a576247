/*
 * RecyclerView adapter that lists locations and pairs each one with at most one child whose
 * locationId equals the location's id. updateList replaces both lists together and redraws every
 * row. Each bind scans the whole child list, so binding cost grows with the number of children. A
 * tap on a row's edit icon passes the location and its matched child, or null, to the supplied
 * listener.
 */
package ru.pelvonor.application.dranorio.ui.profile.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dranorio.domain.model.Children
import ru.dranorio.domain.model.NewLocation
import ru.pelvonor.application.dranorio.R

class ProfileLocationsAdapter(
    private val onClickListener: (NewLocation, Children?) -> Unit
): RecyclerView.Adapter<ProfileLocationsHolder>() {
    private val TAG = "PROFILE_VIEW_MODEL"
    private var locations: List<NewLocation> = emptyList()
    private var childrens: List<Children> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileLocationsHolder {
        return ProfileLocationsHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_profile_locations, parent, false
        ))
    }

    override fun onBindViewHolder(holder: ProfileLocationsHolder, position: Int) {
        var children: Children? = null
        Log.i(TAG, "onBindViewHolder: ${childrens.size}")
        // the last child assigned to this location wins
        for (child in childrens){
            Log.i(TAG, "onBindViewHolder: $child")
            if (child.locationId == locations[position].id){
                children = child
            }
        }
        holder.bind(locations[position], children,  onClickListener)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    /**
     * Either argument may be left out to keep the current list: for example, updateList(children =
     * x) swaps only the children. notifyDataSetChanged then rebinds every row.
     */
    fun updateList(locations: List<NewLocation> = this.locations,
                     children: List<Children> = this.childrens) {
        this.locations = locations
        this.childrens = children
        notifyDataSetChanged()
    }
}
