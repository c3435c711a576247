/*
 * Backs a child-editing screen. getChildren fetches the whole children list and publishes the
 * entry with the requested id, while updateChildrenData sends edits and reports the outcome. Both
 * run in viewModelScope, send flow failures to errorMessage, and expose results through LiveData.
 * Only the update toggles isLoading around its request.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.Children
import ru.pelvonor.application.dranorio.model.repositories.ChildrenRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class EditChildViewModel @Inject constructor(
    val resourceManager: ResourceManager,
    private val childrenRepository: ChildrenRepository
) : BaseViewModel() {

    val children = MutableLiveData<Children>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val changesSaved = SingleLiveEvent<Boolean>()

    fun getChildren(id: Long) {
        viewModelScope.launch {
            childrenRepository.getChildrenList()
                .catch { e -> errorMessage.value = userMessage(e, resourceManager)
                }
                .collect { response ->
                    response.data.children.forEach {
                        // Every entry is scanned. If none matches, children keeps its previous
                        // value, and if several match, the last one wins.
                        if (it.id == id) children.value = it
                    }
                }
        }
    }

    fun updateChildrenData(childId: Long, name: String, date: String) {
        viewModelScope.launch {
            // isLoading stays true from flow start until completion, including on failure.
            // changesSaved is true only when status equals "ok" ignoring case, so "OK" gives true
            // and "error" gives false.
            childrenRepository.updateChildren(childId,name,date)
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { e ->
                    errorMessage.value = userMessage(e, resourceManager)
                }
                .collect { response ->
                    changesSaved.value = response.status.lowercase() == "ok"
                }
        }
    }

}
