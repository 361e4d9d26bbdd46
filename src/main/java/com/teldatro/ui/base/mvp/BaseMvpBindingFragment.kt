/*
 * Fragment base class that builds its view from a ViewBinding class found by reflection instead of
 * from a layout id. onCreateView reads the third type argument of the concrete subclass's
 * superclass declaration, calls that class's static inflate(LayoutInflater, ViewGroup, boolean),
 * stores the result in binding and returns its root. Subclasses may use binding only after
 * onCreateView has run, since the lateinit field throws before that. Any reflection failure is
 * rethrown as an IllegalStateException naming the binding class.
 */
package com.teldatro.ui.base.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseMvpBindingFragment<V : MvpView, P : MvpPresenter<V>, VB : ViewBinding> :
    BaseMvpFragment<V, P>() {

    lateinit var binding: VB

    /**
     * Inflates the binding class given as the third type argument of the subclass
     * through its static inflate(LayoutInflater, ViewGroup, boolean) method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This works only when the runtime class directly extends this class with concrete type
        // arguments: for a subclass of a subclass, genericSuperclass is not parameterized and the
        // cast throws. For a subclass declared with type arguments <MyView, MyPresenter,
        // FragmentMainBinding>, index 2 yields FragmentMainBinding.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[2]
        val vbClass = type as Class<VB>

        try {
            // getDeclaredMethod finds only methods declared on vbClass itself, and
            // Boolean::class.java is the primitive boolean class, which matches the generated
            // inflate signature.
            val method = vbClass.getDeclaredMethod(
                "inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.java
            )
            // The null receiver is used because inflate is static, and false keeps the view
            // detached so that the fragment manager attaches the returned root.
            binding = method.invoke(null, inflater, container, false) as VB

        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            throw IllegalStateException("Cannot inflate ${vbClass.name}", e)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            throw IllegalStateException("Cannot inflate ${vbClass.name}", e)
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            // This unwraps the exception thrown inside inflate, so it becomes the cause.
            throw IllegalStateException("Cannot inflate ${vbClass.name}", e.targetException ?: e)
        }

        return binding.root
    }
}
