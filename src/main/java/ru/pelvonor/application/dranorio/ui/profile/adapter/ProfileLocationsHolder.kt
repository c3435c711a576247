/*
 * Fills one location row with the location name, a child line and an edit icon; clicking the icon
 * passes the location and child to the listener. The child line is the full name followed by a
 * Russian age suffix computed from a yyyy-MM-dd birth string. With no child, the line shows a
 * fixed placeholder text.
 */
package ru.pelvonor.application.dranorio.ui.profile.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.dranorio.domain.model.Children
import ru.dranorio.domain.model.NewLocation
import ru.pelvonor.application.dranorio.R

class ProfileLocationsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(data: NewLocation, children: Children?, onClickListener: (NewLocation, Children?) -> Unit) {

        itemView.findViewById<TextView>(R.id.tv_name).text = data.name
        itemView.findViewById<AppCompatImageView>(R.id.iv_edit).setOnClickListener {
            onClickListener.invoke(data, children)
        }
        if (children != null){
            itemView.findViewById<TextView>(R.id.tv_child).text = children.fullname + getAgeString(countAge(children.birth))
        } else {
            itemView.findViewById<TextView>(R.id.tv_child).text = "Имя ребенка"
        }
        // The edit icon is marked activated only when newLocationId is zero or negative.
        itemView.findViewById<AppCompatImageView>(R.id.iv_edit).isActivated = data.newLocationId <= 0
    }
    private fun getAgeString(age: Int): String{
        // The suffix is chosen by exact age only: 1 gives год, 2 to 4 give года, and 0 or any
        // other value gives лет. For example, 3 gives ", 3 года".
        return when(age){
            0 -> ", $age лет"
            1 -> ", $age год"
            2,3,4 -> ", $age года"
            else -> ", $age лет"
        }
    }
    /**
     * Counts age in whole years: the current year minus the birth year, less one until this year's
     * birthday.
     */
    private fun countAge(birthday: String): Int{
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday) ?: return 0
        val birthDate = getCalendar(date)
        val now = getCalendar(Date(System.currentTimeMillis()))
        val age = now[Calendar.YEAR] - birthDate[Calendar.YEAR]
        // Moving the birthday into the current year lets before() tell whether it has come yet. On
        // the birthday itself, now is not earlier, so the full year difference counts.
        birthDate[Calendar.YEAR] = now[Calendar.YEAR]
        return if (now.before(birthDate)) age - 1 else age
    }
    private fun getCalendar(date: Date):Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }
}
