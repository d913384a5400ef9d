// Stand-ins for ConstraintLayout's solver internals (androidx.constraintlayout.core.widgets and .analyzer) that
// unnamed/BarrierHelper and AppUtils extend and read: a widget's horizontal and vertical runs, their dependency
// nodes and the barrier widget (BarrierHelper), and the widgets and anchors the direct solver pins (AppUtils); the
// served classes keep these fields under other names or private. The solver itself is the served LinearSystem.
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.util.ArrayList;
import java.util.List;

/** Something a resolved node updates. */
interface NodeDependency {
}

/** A position in a run: what it follows (targets), what follows it (dependents), and its value once resolved. */
final class RunNode implements NodeDependency {
    int value;
    int type;
    boolean delegated;
    final List<NodeDependency> dependents = new ArrayList<>();
    final List<RunNode> targets = new ArrayList<>();

    /**
     * Only stores the value, unlike ConstraintLayout's DependencyNode, which ignores the call once
     * it is resolved, otherwise marks itself resolved and then updates each of its dependents.
     */
    void resolve(int value) {
        this.value = value;
    }

    /**
     * Leaves delegated as it was, while ConstraintLayout's DependencyNode.clear also resets its
     * resolved, ready-to-solve and delegation flags.
     */
    void clear() {
        dependents.clear();
        targets.clear();
        value = 0;
    }
}

/** A widget's run along one axis: its start and end nodes and the group it is solved in. */
abstract class LayoutRun implements NodeDependency {
    final LayoutWidget widget;
    final RunNode startNode = new RunNode();
    final RunNode endNode = new RunNode();
    Object group;

    LayoutRun(LayoutWidget widget) {
        this.widget = widget;
    }

    abstract void apply();

    abstract void addToSolver();

    abstract boolean canSkip();

    abstract void reset();

    abstract void resolve(NodeDependency dependency);
}

/** A widget: its position, visibility and runs. */
class LayoutWidget {
    int x;
    int y;
    int visibility;
    LayoutRun horizontalRun;
    LayoutRun verticalRun;
}

/** A barrier: the referenced widgets, which of their edges it follows (barrierType) and its margin. */
class BarrierWidget extends LayoutWidget {
    int barrierType;
    boolean allowsGoneWidget;
    LayoutWidget[] widgets = new LayoutWidget[0];
    int widgetCount;
    int margin;
}

/** A widget as the direct solver pins it: its anchors, sizes, offsets and per-axis dimension behaviours. */
class Widget {
    final int[] dimensionBehaviours = new int[2];
    final Anchor left = new Anchor();
    final Anchor top = new Anchor();
    final Anchor right = new Anchor();
    final Anchor bottom = new Anchor();
    final Anchor baseline = new Anchor();
    int horizontalResolution;
    int verticalResolution;
    int horizontalOffset;
    int verticalOffset;
    int horizontalSize;
    int verticalSize;
    int minWidth;
    int minHeight;
    int baselineDistance;
    int visibility;
}

/** The widget that holds the others, with its size. */
class WidgetContainer extends Widget {
    int width;
    int height;

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}

/** A widget's edge: its margin (position) and the solver's variable for it. */
final class Anchor {
    int position;
    SolverVariable solverVariable;
}

/** ConstraintLayout's linear system solver. */
final class Solver extends LinearSystem {
}
