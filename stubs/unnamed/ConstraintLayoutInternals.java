// Stand-ins for ConstraintLayout's solver internals (androidx.constraintlayout.core.widgets and .analyzer) that
// unnamed/BarrierHelper extends and reads: a widget's horizontal and vertical runs, their dependency nodes, and
// the barrier widget; the served classes keep these fields under other names or private.
package unnamed;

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

    void resolve(int value) {
        this.value = value;
    }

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
