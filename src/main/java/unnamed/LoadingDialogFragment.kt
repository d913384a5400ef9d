/*
 * Shows a modal loading dialog with an optional message, instrumented for tracing. The companion
 * builds each instance with the message in its arguments bundle and sets whether it can be
 * cancelled. onCreateView inflates the binding and onViewCreated then reads the message into the
 * label, so the binding must exist before the message is applied. show and dismiss share the tag
 * "LoadingDialogFragment", which is how dismiss finds the dialog again.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentLoadingBinding

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class LoadingDialogFragment : DialogFragment(), TraceFieldInterface
{
    // Set in onCreateView, so it is read only after that call.
    lateinit var binding: FragmentLoadingBinding

    override fun _nr_setTrace(trace: Trace?)
    {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // Makes the window background transparent so only the inflated layout shows; the dialog's
        // window exists by this point.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
    {
        // Brackets the inflation in a trace; exitMethod must run before the return.
        TraceMachine.enterMethod(null, "LoadingDialogFragment#onCreateView", null)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading, container, false)
        // Lets bound observable data update the view while this fragment is alive.
        binding.lifecycleOwner = this
        TraceMachine.exitMethod()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // A missing "ARG_MESSAGE" key yields an empty string, which hides the label below.
        val message = arguments?.getCharSequence("ARG_MESSAGE", "")!!
        // A blank message, such as "   ", counts as no message, and GONE frees the label's space.
        if (message.isNotBlank()) {
            binding.loadingFragmentLabel.text = message
            binding.loadingFragmentLabel.visibility = View.VISIBLE
        } else
        {
            binding.loadingFragmentLabel.visibility = View.GONE
        }
    }

    companion object
    {

        // Shows a dialog that cannot be cancelled, under the tag dismiss searches for.
        @JvmStatic
        fun show(fragmentManager: FragmentManager, message: CharSequence)
        {
            val dialogFragment = LoadingDialogFragment()
            val args = Bundle()
            args.putCharSequence("ARG_MESSAGE", message)
            dialogFragment.arguments = args
            dialogFragment.isCancelable = false
            dialogFragment.show(fragmentManager, "LoadingDialogFragment")
        }

        // Builds the dialog without showing it, so the caller chooses the tag; dismiss finds it
        // only under "LoadingDialogFragment".
        @JvmStatic
        fun newInstance(message: CharSequence, cancelable: Boolean): LoadingDialogFragment
        {
            val dialogFragment = LoadingDialogFragment()
            val args = Bundle()
            args.putCharSequence("ARG_MESSAGE", message)
            dialogFragment.arguments = args
            dialogFragment.isCancelable = cancelable
            return dialogFragment
        }

        /** Dismisses the dialog [show] put up, if it is there. */
        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager)
        {
            (fragmentManager.findFragmentByTag("LoadingDialogFragment") as? LoadingDialogFragment)?.dismiss()
        }
    }
}
