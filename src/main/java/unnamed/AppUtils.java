/*
 * Static helpers used across the app: Guava-style precondition checks that build messages with
 * Strings.lenientFormat, lock-free counters for outstanding request amounts, Kotlin collection and
 * coroutine support, JVM signature building over Kotlin reflection descriptors, one
 * constraint-layout solving step and small Android view helpers. The index checks call
 * badSizeMessage to choose their text, computeJvmSignature builds on computeJvmDescriptor and
 * mapToJvmType, and launch and withContextSuspend run blocks through runSuspend, createFailure and
 * rethrow. The instant-app cache is guarded by isInstantApp, which synchronizes on the class. The
 * instance also acts as a view attach listener that ignores both events and as a supplier of the
 * current settings value.
 */
package unnamed;

import com.google.common.base.Strings;
import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.LiveData;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;

import kotlin.NoWhenBranchMatchedException;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;

public class AppUtils implements ViewAttachListener, ValueSupplier {
    /**
     * Application context that the cached flag belongs to. isInstantApp compares it by identity,
     * so a different application context forces a fresh lookup.
     */
    public static Context cachedContext;
    /**
     * Null until the first isInstantApp call. In this class it is read and written only inside
     * that synchronized method.
     */
    public static Boolean cachedInstantApp;
    public static Session session;
    public static boolean[] initFlags = new boolean[3];
    
    /**
     * Reads the settings value from AppContainer on every call, so the result reflects any change
     * made since the previous call.
     */
    @Override
    public Object currentValue() {
        Preferences prefs = PreferenceKeys.instance;
        return AppContainer.instance.getSettings().getValue();
    }
    
    /**
     * Both attach callbacks do nothing, so attaching or detaching a view has no effect through
     * this listener.
     */
    @Override
    public void onViewAttached(View view) {}
    
    @Override
    public void onViewDetached(View view) {}
    
    public static final Monitors.Monitor monitor = new Monitors.Monitor();
    
    public static final AppUtils instance = new AppUtils();
    
    public static final String[] reservedEventNames = {"firebase_last_notification", "first_open_time", "first_visit_time", 
		    "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", 
		    "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    
    public static final String[] reservedParamPrefixes = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    
    public AppUtils() {}
    
    // Adds to the requested amount, saturating at Long.MAX_VALUE; returns the previous value.
    public static long addRequestedCapped(AtomicLong atomicLong, long amount) {
        // Compare-and-set loop: if another thread changes the value between get and compareAndSet,
        // the loop rereads it and retries. Example: value 5 with amount 3 stores 8 and returns 5.
        long now;
        long newValue;
        do {
            now = atomicLong.get();
            // Long.MAX_VALUE is sticky. Once it is reached, further additions leave it unchanged.
            if(now == Long.MAX_VALUE) return now;
            newValue = now + amount;
            // With a non-negative amount, a negative sum can only come from the signed addition
            // wrapping past Long.MAX_VALUE (e.g. MAX_VALUE - 1 plus 5), so the stored value
            // saturates instead.
            if(newValue < 0) {
                newValue = Long.MAX_VALUE;
            }
        }
        while(!atomicLong.compareAndSet(now, newValue));
        return now;
    }
    
    /**
     * Cancels the Job in the context if there is one. A context without a Job is left alone and
     * nothing is thrown.
     */
    public static final void cancelJob(CoroutineContext context, CancellationException cancellationException) {
        Job job = context.get(Job.Key);
        if(job != null) {
            job.cancel(cancellationException);
        }
    }
    
    /**
     * Default-argument form of cancelJob: bit 1 of mask drops the supplied exception and cancels
     * with a null cause. The trailing parameter is not read.
     */
    public static void cancelJobWithDefaults(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object unused) {
        Job job = coroutineContext.get(Job.Key);
        if(job != null) {
            job.cancel((mask & 1) != 0 ? null : cancellationException);
        }
    }
    
    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void checkArgument(boolean z) {
        if(!z) {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * The template is formatted only when the check fails, so a passing check does no string work.
     * Each %s is replaced by p, e.g. "size %s" with 3 gives "size 3".
     */
    public static void checkArgumentInt(boolean b, String string, int p) {
        if(!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(string, new Object[]{Integer.valueOf(p)}));
        }
    }
    
    /**
     * Same as checkArgumentInt, but boxes a long argument for the template.
     */
    public static void checkArgumentLong(boolean b, String string, long value) {
        if(!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(string, new Object[]{Long.valueOf(value)}));
        }
    }
    
    /**
     * Returns index when 0 <= index < size. Otherwise it throws IndexOutOfBoundsException with a
     * message naming the bound that failed.
     */
    public static int checkElementIndex(int index, int size) {
        if((index >= 0) && (index < size)) {
            return index;
        }
        String s;
        // Example: index 5 with size 5 gives "index (5) must be less than size (5)". A negative
        // size with a non-negative index throws IllegalArgumentException instead.
        if(index >= 0) {
            if(size < 0) {
                String message = "negative size: " + size;
                throw new IllegalArgumentException(message);
            }
            s = Strings.lenientFormat("%s (%s) must be less than size (%s)", new Object[]{"index", Integer.valueOf(index), Integer.valueOf(size)});
        }
        else {
            s = Strings.lenientFormat("%s (%s) must not be negative", new Object[]{"index", Integer.valueOf(index)});
        }
        throw new IndexOutOfBoundsException(s);
    }
    
    /**
     * Handles both axes, not only the horizontal one. For each axis where the container's
     * behaviour is not 2 and the widget's is 4, both anchors become solver variables pinned to
     * absolute positions, and the widget's resolution, offset and size for that axis are recorded.
     */
    public static void solveHorizontalConstraints(WidgetContainer container, Solver solver, Widget widget) {
        // Both resolutions start at -1, so an axis that does not meet the conditions below stays
        // marked unresolved.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if(container.dimensionBehaviours[0] != 2) {
            if(widget.dimensionBehaviours[0] == 4) {
                int left = widget.left.position;
                // The far edge sits at the container width minus the right anchor's position.
                // Example: width 100, left 10 and right 20 put the edges at 10 and 80, giving size
                // 70.
                int width = container.getWidth() - widget.right.position;
                Anchor leftAnchor = widget.left;
                leftAnchor.solverVariable = solver.createObjectVariable(leftAnchor);
                Anchor rightAnchor = widget.right;
                rightAnchor.solverVariable = solver.createObjectVariable(rightAnchor);
                solver.addEquality(widget.left.solverVariable, left);
                solver.addEquality(widget.right.solverVariable, width);
                widget.horizontalResolution = 2;
                widget.horizontalOffset = left;
                int horizontalSize = width - left;
                widget.horizontalSize = horizontalSize;
                int minWidth = widget.minWidth;
                // Only the stored size is raised to minWidth. The two equalities already added to
                // the solver keep the edges computed above.
                if(horizontalSize < minWidth) {
                    widget.horizontalSize = minWidth;
                }
            }
        }
        if(container.dimensionBehaviours[1] != 2) {
            if(widget.dimensionBehaviours[1] == 4) {
                int top = widget.top.position;
                // Mirrors the horizontal case, using the container height and the top and bottom
                // anchors.
                int height = container.getHeight() - widget.bottom.position;
                Anchor topAnchor = widget.top;
                topAnchor.solverVariable = solver.createObjectVariable(topAnchor);
                Anchor bottomAnchor = widget.bottom;
                bottomAnchor.solverVariable = solver.createObjectVariable(bottomAnchor);
                solver.addEquality(widget.top.solverVariable, top);
                solver.addEquality(widget.bottom.solverVariable, height);
                // A baseline variable is also pinned at top plus baselineDistance when the widget
                // has a positive baseline distance or its visibility is 8.
                if((widget.baselineDistance > 0) || (widget.visibility == 8)) {
                    Anchor baseline = widget.baseline;
                    baseline.solverVariable = solver.createObjectVariable(baseline);
                    solver.addEquality(widget.baseline.solverVariable, widget.baselineDistance + top);
                }
                widget.verticalResolution = 2;
                widget.verticalOffset = top;
                int verticalSize = height - top;
                widget.verticalSize = verticalSize;
                int minHeight = widget.minHeight;
                if(verticalSize < minHeight) {
                    widget.verticalSize = minHeight;
                }
            }
        }
    }
    
    /**
     * String.valueOf is applied to message only when obj is null, so a null message yields the
     * text "null".
     */
    public static Object requireNonNull(Object obj, Object message) {
        if(obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
    
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // Or-ing offset and byteCount tests both for negativity at once, because the sign bit
        // survives the or. Testing size - offset < byteCount instead of offset + byteCount > size
        // avoids overflow. Example: size 10, offset 4 and byteCount 7 fail because 6 < 7.
        if((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
    
    public static void checkPositionIndexes(int start, int end, int size) {
        // Message priority: a bad start is reported first, then a bad end. The end-before-start
        // text is used only when both lie in 0..size, e.g. start 3, end 2, size 5 gives "end index
        // (2) must not be less than start index (3)".
        if(start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", new Object[]{Integer.valueOf(end), Integer.valueOf(start)})
                    : AppUtils.badSizeMessage(end, size, "end index")
                    : AppUtils.badSizeMessage(start, size, "start index"));
        }
    }
    
    public static void checkState(boolean z) {
        if(!z) {
            throw new IllegalStateException();
        }
    }
    
    /**
     * Compares byteCount bytes from each offset. The ranges are not checked here, so an offset out
     * of range surfaces as ArrayIndexOutOfBoundsException from the array access. A byteCount of
     * zero or less returns true.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        for(int i = 0; i < byteCount; ++i) {
            if(a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Throws the given throwable unchanged, casting through an inferred unchecked type so checked
     * exceptions pass without a throws clause. It never returns, and the RuntimeException return
     * type lets callers write throw rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    
    /**
     * Raises value to min, then caps it at max, so max wins when min > max. Example: clamp(5, 10,
     * 3) returns 3.
     */
    public static int clamp(int value, int min, int max) {
        if(value < min) {
            value = min;
        }
        return (value > max) ? max : value;
    }
    
    /**
     * Builds, rather than throws, the message for a position index outside 0..size. A negative
     * size is the exception and throws IllegalArgumentException directly. Example: index 7, size 5
     * and "end index" give "end index (7) must not be greater than size (5)".
     */
    public static String badSizeMessage(int index, int size, String desc) {
        if(index < 0) {
            desc = Strings.lenientFormat("%s (%s) must not be negative", new Object[]{desc, Integer.valueOf(index)});
        }
        else if(size < 0) {
            desc = "negative size: " + size;
            throw new IllegalArgumentException(desc);
        }
        else {
            desc = Strings.lenientFormat("%s (%s) must not be greater than size (%s)", new Object[]{desc, Integer.valueOf(index), Integer.valueOf(size)});
        }
        return desc;
    }
    
    /**
     * Alternates characters starting with str1. str1 must be as long as str2 or one character
     * longer, in which case its last character ends the result. Example: "ace" and "bd" give
     * "abcde", while "ab" and "abc" throw.
     */
    public static String interleave(String str1, String str2) {
        String str3;
        if((str1.length() - str2.length() >= 0) && (str1.length() - str2.length() <= 1)) {
            StringBuilder stringBuilder = new StringBuilder(str1.length() + str2.length());
            for(int i = 0; i < str1.length(); i++) {
               stringBuilder.append(str1.charAt(i));
               if(str2.length() > i) {
                        stringBuilder.append(str2.charAt(i));
               }
            }
            str3 = stringBuilder.toString();
            return str3;
        }
        else {
            throw new IllegalArgumentException("Invalid input received");
        }    
    }
    
    /**
     * Unwraps the type before mapping it. computeJvmDescriptor uses this for each parameter and
     * for the return type.
     */
    public static final JvmType mapToJvmType(KotlinTypeBase type) {
        Intrinsics.checkParameterIsNotNull(type, "$this$mapToJvmType");
        return MethodSignatureMappingKt.mapToJvmType(type.getUnwrappedType());
    }

    public static final List listOfArray(Object... elements) {
        return ArraysKt.toList(elements);
    }

    /**
     * Empty varargs give the shared EmptyList singleton. Otherwise the result is ArraysKt.asList
     * over the elements array.
     */
    public static final List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    /**
     * Null gives the shared empty list; anything else gives a one-element list from
     * singletonListOf.
     */
    public static final List listOfNullable(Object object) {
        return object != null ? AppUtils.singletonListOf(object) : EmptyList.INSTANCE;
    }
    
    // Cached per application context.
    public static synchronized boolean isInstantApp(Context context) {
        // A cache hit requires the same application context object, so the package manager is
        // queried once per application context rather than on every call.
        Context appContext = context.getApplicationContext();
        if(AppUtils.cachedContext != null && AppUtils.cachedInstantApp != null && AppUtils.cachedContext == appContext) {
            return AppUtils.cachedInstantApp.booleanValue();
        }
        // The flag is cleared before the lookup, so if the query throws, the next call cannot hit
        // a stale value for the old context.
        AppUtils.cachedInstantApp = null;
        AppUtils.cachedInstantApp = Boolean.valueOf(appContext.getPackageManager().isInstantApp());
        AppUtils.cachedContext = appContext;
        return AppUtils.cachedInstantApp.booleanValue();
    }
    
    /**
     * True only when the classifier is a type parameter whose representative upper bound passes
     * isSpecialType. Any other classifier, including a class, returns false here. The two methods
     * call each other, and the recursion ends once an upper bound is not a type parameter.
     */
    public static final boolean isInlineClassType(KotlinTypeBase type) {
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        TypeParameterDescriptor parameter = classifier instanceof TypeParameterDescriptor ? (TypeParameterDescriptor)classifier : null;
        if(parameter != null) {
            return AppUtils.isSpecialType(SharedUtils.getRepresentativeUpperBound(parameter));
        }
        return false;
    }
    
    // Walks the class hierarchy looking for the IDE's cancellation exception by name.
    public static final boolean isProcessCanceled(Throwable throwable) {
        // Checking superclasses means subclasses of the named exception count too, and the loop
        // ends when getSuperclass returns null past Object. Matching by canonical name works even
        // when that class cannot be loaded.
        Class type = throwable.getClass();
        do {
            if(Intrinsics.areEqual(type.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            type = type.getSuperclass();
        }
        while(type != null);
        return false;
    }
    
    /**
     * Special means the classifier is a class other than Result. When it is not, isInlineClassType
     * decides through the type parameter's upper bound.
     */
    public static final boolean isSpecialType(KotlinTypeBase type) {
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        boolean special = classifier != null
                && DescriptorUtils.isClass(classifier)
                && !Intrinsics.areEqual(DescriptorUtilsKt.getFqNameSafe((ClassDescriptor)classifier), StandardNames.RESULT_FQ_NAME);
        return special || AppUtils.isInlineClassType(type);
    }
    
    /**
     * Builds the name, then the parameter types in parentheses, then the return type. Bit 1 of
     * mask forces withReturnType and bit 2 forces withName, so mask 3 turns both on whatever the
     * booleans say.
     */
    public static String computeJvmDescriptor(ComponentDescriptor descriptor, boolean withReturnType, boolean withName, int mask) {
        boolean appendVoid = true;
        if((mask & 1) != 0) {
            withReturnType = true;
        }
        if((mask & 2) != 0) {
            withName = true;
        }
        Intrinsics.checkParameterIsNotNull(descriptor, "$this$computeJvmDescriptor");
        StringBuilder builder = new StringBuilder();
        if(withName) {
            String s;
            // Constructors are always written as <init>, the JVM's name for them.
            if(descriptor instanceof ConstructorDescriptor) {
                s = "<init>";
            }
            else {
                s = descriptor.getName().asString();
                Intrinsics.checkExpressionValueIsNotNull(s, "name.asString()");
            }
            builder.append(s);
        }
        builder.append("(");
        // Each value parameter's mapped JVM type is appended in declaration order, with no
        // separators.
        Iterator<ValueParameterDescriptor> iterator = descriptor.getValueParameters().iterator();
        while(iterator.hasNext()) {
            ParameterDescriptor parameter = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(parameter, "parameter");
            KotlinTypeBase type = parameter.getType();
            Intrinsics.checkExpressionValueIsNotNull(type, "parameter.type");
            builder.append(AppUtils.mapToJvmType(type));
        }
        builder.append(")");
        // Return part: V for constructors, and for functions returning non-nullable Unit unless
        // the descriptor is a SpecialFunction. Every other case appends the mapped return type, so
        // a nullable Unit return is written as its mapped type rather than V.
        if(withReturnType) {
            if(!(descriptor instanceof ConstructorDescriptor)) {
                KotlinTypeBase returnType = descriptor.getReturnType();
                // A missing return type on a non-constructor raises a null-pointer exception
                // through Intrinsics.throwNpe.
                if(returnType == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if(KotlinBuiltIns.isUnit(returnType.getUnwrappedType())) {
                    KotlinTypeBase unitType = descriptor.getReturnType();
                    if(unitType == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if(TypeUtils.isNullableType(unitType.getUnwrappedType()) || descriptor instanceof SpecialFunction) {
                        appendVoid = false;
                    }
                }
                else {
                    appendVoid = false;
                }
            }
            if(appendVoid) {
                builder.append("V");
            }
            else {
                KotlinTypeBase returnType = descriptor.getReturnType();
                if(returnType == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                builder.append(AppUtils.mapToJvmType(returnType));
            }
        }
        String result = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }
    
    /**
     * Returns null for members of local declarations, of containers that are not classes and of
     * classes with special names, and when the containing owner is not a ClassOwner. Otherwise it
     * returns the class's internal name, a dot and the descriptor.
     */
    public static final String computeJvmSignature(CallableMember callableMember) {
        Intrinsics.checkParameterIsNotNull(callableMember, "$this$computeJvmSignature");
        if(DescriptorUtils.isLocal(callableMember.getContainingDeclaration())) {
            return null;
        }
        DeclarationDescriptor container = callableMember.getContainingDeclaration();
        ClassDescriptor classDescriptor = container instanceof ClassDescriptor ? (ClassDescriptor)container : null;
        if(classDescriptor != null) {
            Name name = classDescriptor.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "classDescriptor.name");
            if(name.isSpecial()) {
                return null;
            }
            CallableMember owner = callableMember.getContainingOwner();
            ClassOwner function = owner instanceof ClassOwner ? (ClassOwner)owner : null;
            if(function != null) {
                // Mask 3 turns on both name and return type, overriding the two false arguments.
                String descriptor = AppUtils.computeJvmDescriptor(function, false, false, 3);
                JavaToKotlinClassMap classMap = JavaToKotlinClassMap.INSTANCE;
                FqNameUnsafe fqName = DescriptorUtilsKt.getFqNameSafe(classDescriptor).toUnsafe();
                Intrinsics.checkExpressionValueIsNotNull(fqName, "fqNameSafe.toUnsafe()");
                // A Kotlin class with a Java counterpart in JavaToKotlinClassMap is named by that
                // Java class's internal name. Other classes use their own internal name.
                ClassId classId = classMap.mapKotlinToJava(fqName);
                String internalName;
                if(classId != null) {
                    internalName = JvmClassName.byClassId(classId).getInternalName();
                    Intrinsics.checkExpressionValueIsNotNull(internalName, "JvmClassName.byClassId(it).internalName");
                }
                else {
                    internalName = MethodSignatureMappingKt.getInternalName(classDescriptor);
                }
                Intrinsics.checkParameterIsNotNull(internalName, "internalName");
                return internalName + "." + descriptor;
            }
        }
        return null;
    }
    
    /**
     * Wrapping the exception in Result.Failure lets it travel as an ordinary result value.
     * throwOnFailure unwraps and throws it, and launch passes it to resumeWith.
     */
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * The time of day of a chat message, in the short form of the device's locale (3:45 pm).
     */
    public static final String formatTimestamp(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }

    /**
     * Every WEB_URL match is collected, but only the first is returned. With no match, first
     * throws NoSuchElementException, which becomes null.
     */
    public static final String extractFirstUrl(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        ArrayList urls = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(s);
        while(matcher.find()) {
            urls.add(matcher.group());
        }
        try {
            return (String)CollectionsKt.first(urls);
        }
        catch(NoSuchElementException unused) {
            return null;
        }
    }

    /**
     * A context with no Job counts as active, while an inactive Job throws its cancellation
     * exception. withContextSuspend calls this before running its block.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if((job != null) && !job.isActive()) {
           throw job.getCancellationException();
        }
    }

    /**
     * An empty collection gives 0..-1, an empty range, so iterating it does nothing.
     */
    public static final IntRange indicesOf(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return new IntRange(0, collection.size() - 1);
    }

    /**
     * Adapts the Kotlin function to an observer through ObserverAdapter. LiveData stops delivering
     * once the owner's lifecycle is destroyed.
     */
    public static final void observeLiveData(LiveData liveData, LifecycleOwner lifecycleOwner, Function1 invocable) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.observe(lifecycleOwner, new ObserverAdapter(invocable));
    }

    /**
     * Returns -1 for an empty list.
     */
    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static final LayoutInflater inflaterFor(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        return inflater;
    }

    /**
     * True only if every bit of f is set in x. Example: x 6 with f 2 is true, but with f 3 it is
     * false because 6 & 3 = 2. An f of 0 is always true.
     */
    public static final boolean hasFlag(int x, int f) {
            return (x & f) == f;
    }

    // Uses the hint of the nearest enclosing hint provider when the editor has none.
    public static InputConnection setHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // A null connection, or an editor that already has hint text, is left untouched. Otherwise
        // parents are walked outward until one implements WithHint or the chain leaves View
        // parents. The same connection is always returned; only editorInfo may change.
        if(inputConnection != null && editorInfo.hintText == null) {
            for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if(parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint)parent).getHint();
                    return inputConnection;
                }
            }
        }
        return inputConnection;
    }
    
    /**
     * Size 0 becomes the shared EmptyList and size 1 a new immutable singleton. Larger lists are
     * returned as the same object.
     */
    public static final List singletonOrEmpty(List list) {
        switch(list.size()) {
            case 0: {
                return EmptyList.INSTANCE;
            }
            case 1: {
                return AppUtils.singletonListOf(list.get(0));
            }
            default: {
                return list;
            }
        }
    }

    /**
     * Always returns a new mutable ArrayList. Non-empty input is copied from the varargs array.
     */
    public static final List arrayListOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
    }

    /**
     * Picks a capacity large enough that v entries fit under the default 0.75 load factor without
     * resizing, e.g. v 12 gives 12 / 0.75 + 1 = 17. Below 3 the capacity is v + 1, and from 2^30
     * up it is capped at Integer.MAX_VALUE.
     */
    public static LinkedHashMap newLinkedHashMap(int v) {
        if(v < 3) {
            return new LinkedHashMap(v + 1);
        }
        return v < 0x40000000 ? new LinkedHashMap(((int)(((float)v) / 0.75f + 1.0f))) : new LinkedHashMap(0x7FFFFFFF);
    }

    /**
     * Returns an immutable one-element list, whose element may be null.
     */
    public static final List singletonListOf(Object o) {
        List list = Collections.singletonList(o);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    /**
     * Looks the name up first as a top-level classifier in its parent package, then as an inner
     * class of the parent, resolved recursively. Example: a.b.Outer.Inner is not found in package
     * a.b.Outer, so a.b.Outer is resolved in package a.b and Inner is looked up in its
     * inner-classes scope. Recursion stops at the root name, which gives null.
     */
    public static final ClassDescriptor resolveClassByFqName(ModuleDescriptor moduleDescriptor, FqName fqName, LookupLocation lookupLocation) {
        Intrinsics.checkParameterIsNotNull(moduleDescriptor, "$this$resolveClassByFqName");
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        if(fqName.isRoot()) {
            return null;
        }
        FqName parent = fqName.parent();
        Intrinsics.checkExpressionValueIsNotNull(parent, "fqName.parent()");
        MemberScope packageScope = moduleDescriptor.getPackage(parent).getMemberScope();
        Name shortName = fqName.shortName();
        Intrinsics.checkExpressionValueIsNotNull(shortName, "fqName.shortName()");
        ClassifierDescriptor classifier = packageScope.getContributedClassifier(shortName, lookupLocation);
        if(classifier instanceof ClassDescriptor) {
            return (ClassDescriptor)classifier;
        }
        // Not a top-level class: look it up as an inner class of the parent.
        FqName outerName = fqName.parent();
        Intrinsics.checkExpressionValueIsNotNull(outerName, "fqName.parent()");
        ClassDescriptor outer = AppUtils.resolveClassByFqName(moduleDescriptor, outerName, lookupLocation);
        MemberScope innerScope;
        ClassifierDescriptor inner;
        if(outer != null && (innerScope = outer.getUnsubstitutedInnerClassesScope()) != null) {
            Name innerName = fqName.shortName();
            Intrinsics.checkExpressionValueIsNotNull(innerName, "fqName.shortName()");
            inner = innerScope.getContributedClassifier(innerName, lookupLocation);
        }
        else {
            inner = null;
        }
        return inner instanceof ClassDescriptor ? (ClassDescriptor)inner : null;
    }

    /**
     * Subtracts produced from the outstanding amount and returns the new value. Long.MAX_VALUE is
     * returned unchanged. Example: 10 with 3 produced stores and returns 7.
     */
    public static long subtractRequested(AtomicLong atomicLong, long produced) {
        long current;
        long remaining;
        do {
            current = atomicLong.get();
            if(current == 0x7FFFFFFFFFFFFFFFL) {
                return 0x7FFFFFFFFFFFFFFFL;
            }
            remaining = current - produced;
            // Producing more than was requested is reported to RxJavaPlugins.onError rather than
            // thrown. The amount is clamped to 0 so the counter cannot go negative.
            if(remaining < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                remaining = 0L;
            }
        }
        while(!atomicLong.compareAndSet(current, remaining));
        return remaining;
    }

    /**
     * Multiplies, rotates left by 15 bits and multiplies again. The products wrap under Java int
     * arithmetic.
     */
    public static int hashMix(int x) {
        int mixed = Integer.rotateLeft(x * 0xCC9E2D51, 15) * 0x1B873593;
        return mixed;
    }

    /**
     * Default-argument form of a coroutine launch: bit 1 of mask replaces context with
     * EmptyCoroutineContext, and bit 2 sets start to 1. The last parameter is not read.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, BlockFunction block, int mask, Object unused) {
        if((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if((mask & 2) != 0) {
            start = 1;
        }
        // The scope's context is merged with the given one. If the result has no interceptor,
        // Dispatchers.Default is added, so the merged context always carries one.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        if(newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        // start is validated before anything is created. A start of 2 makes a LazyJob that keeps
        // the block; any other start makes a StandaloneJob. The switch below branches on
        // StartModes.ordinal(start), not on start itself.
        StartModes.validate(start);
        BaseCoroutine coroutine;
        if(start == 2) {
            coroutine = new LazyJob(newContext, block);
        }
        else {
            coroutine = new StandaloneJob(newContext, true);
        }
        switch(StartModes.ordinal(start)) {
            // Ordinal 0 starts the block through startCoroutineCancellable, with the coroutine as
            // both receiver and completion.
            case 0: {
                CancellableKt.startCoroutineCancellable(block, coroutine, coroutine);
                break;
            }
            // Ordinal 1 runs nothing here before returning the job.
            case 1: {
                break;
            }
            // Ordinal 2 creates the coroutine unintercepted, wraps it with the context's
            // interceptor and resumes it with Unit to begin execution.
            case 2: {
                Intrinsics.checkNotNullParameter(block, "<this>");
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)).resumeWith(Unit.INSTANCE);
                break;
            }
            case 3: {
                // Runs the block right away in the current thread.
                Object result;
                try {
                    CoroutineContext coroutineContext = coroutine.context;
                    // The coroutine's thread context is installed for the call and restored in
                    // finally, even if the block throws.
                    Object previous = ThreadContextKt.updateThreadContext(coroutineContext, null);
                    try {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        result = block.invoke(coroutine, coroutine);
                    }
                    finally {
                        ThreadContextKt.restoreThreadContext(coroutineContext, previous);
                    }
                }
                catch(Throwable exception) {
                    // A throwing block completes the coroutine as failed through createFailure,
                    // and the job is returned at once.
                    coroutine.resumeWith(AppUtils.createFailure(exception));
                    return coroutine;
                }
                // A block that suspended resumes the coroutine itself later, so only a direct
                // result is passed to resumeWith here.
                if(result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    coroutine.resumeWith(result);
                }
                break;
            }
            default: {
                // Any other ordinal is rejected, as a when with no matching branch would be.
                throw new NoWhenBranchMatchedException();
            }
        }
        return coroutine;
    }

    /**
     * Runs the block with receiver and continuation and converts its outcome. A thrown exception
     * becomes CompletedExceptionally, a suspension returns COROUTINE_SUSPENDED, and a direct
     * result is offered to tryResume.
     */
    public static final Object runSuspend(RunContinuation runContinuation, Object receiver, BlockFunction blockFunction) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(blockFunction, 2);
                result = blockFunction.invoke(receiver, runContinuation);
            }
            catch(Throwable exception) {
                result = new CompletedExceptionally(exception, false);
            }
            Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
            if(result != outcome) {
                Object state = runContinuation.tryResume(result);
                // If the continuation is still waiting on child jobs, the caller gets
                // COROUTINE_SUSPENDED. A failed state throws its cause, and any other state is
                // unboxed into the return value.
                if(state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if(state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally)state).cause;
                    }
                    outcome = JobSupportKt.unboxState(state);
                }
            }
            return outcome;
        }
        catch(Throwable throwable) {
            // Rethrows unchanged, including checked throwables, without a throws clause.
            throw AppUtils.rethrow(throwable);
        }
    }

    public static final void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * A Result.Failure throws its stored exception. Any other value, including a success value,
     * returns normally.
     */
    public static final void throwOnFailure(Object obj) {
        try {
            if(obj instanceof Result.Failure) {
                throw ((Result.Failure)obj).exception;
            }
        }
        catch(Throwable throwable) {
            throw AppUtils.rethrow(throwable);
        }
    }

    public static final String toHexString(byte b) {
        // The byte is sign-extended, so the shifted value is masked with 15. Example: -1 gives
        // value -1, and both -1 >> 4 & 15 and -1 & 15 are 15, so both characters come from index
        // 15 of HexDigits.DIGITS.
        int value = b;
        return new String(new char[]{HexDigits.DIGITS[value >> 4 & 15], HexDigits.DIGITS[value & 15]});
    }

    /**
     * Runs block in the caller's context combined with the given one, by one of three paths. An
     * unchanged context runs directly, the same interceptor runs in place, and a different
     * interceptor dispatches the block. Cancellation is checked first, so a cancelled combined
     * context throws before the block runs.
     */
    public static final Object withContextSuspend(CoroutineContext context, BlockFunction block, Continuation continuation) {
        CoroutineContext currentContext = continuation.getContext();
        CoroutineContext newContext;
        if(!CoroutineContexts.isPreserving(context)) {
            newContext = currentContext.plus(context);
        }
        else {
            newContext = CoroutineContextKt.newCoroutineContext(currentContext, context);
        }
        AppUtils.ensureActive(newContext);
        Object result;
        // Identity comparison: only the very same context object takes the direct path.
        if(newContext == currentContext) {
            RunContinuation coroutine = new RunContinuation<>(newContext, continuation);
            result = AppUtils.runSuspend(coroutine, coroutine, block);
        }
        else {
            CoroutineContext.Key<ContinuationInterceptor> key = ContinuationInterceptor.Key;
            // Same interceptor: run in place with the new thread context; otherwise dispatch.
            if(Intrinsics.areEqual(newContext.get(key), currentContext.get(key))) {
                ScopedContinuation coroutine = new ScopedContinuation<>(newContext, continuation);
                // The new context's thread-context elements are set for the call and restored in
                // finally.
                Object previous = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = AppUtils.runSuspend(coroutine, coroutine, block);
                }
                finally {
                    ThreadContextKt.restoreThreadContext(newContext, previous);
                }
            }
            else {
                DispatchedContinuation coroutine = new DispatchedContinuation<>(newContext, continuation);
                // The block is started cancellable on the new interceptor, and takeResult supplies
                // the value returned to the caller.
                CancellableKt.startCoroutineCancellable(block, coroutine, coroutine);
                result = coroutine.takeResult();
            }
        }
        return result;
    }
}
