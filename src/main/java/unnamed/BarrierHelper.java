/*
 * Positions a barrier widget within a node-graph layout pass. addToSolver links the barrier's
 * start node to one edge node of each referenced widget, and makes the barrier's own start and end
 * nodes depend on it. barrierType picks whether that edge is the start or end of the horizontal or
 * vertical run. resolve then takes the smallest or largest resolved edge value plus the margin,
 * and apply copies the result into x or y. reset clears the start node and group so the links can
 * be built again.
 */
package unnamed;

public class BarrierHelper extends LayoutRun {

    public BarrierHelper(LayoutWidget widget) {
        super(widget);
    }

    /**
     * Orientations 0 and 1 link to horizontal runs in addToSolver, so their result goes to x; all
     * other orientations write y.
     */
    @Override
    public void apply() {
        LayoutWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            int orientation = ((BarrierWidget) widget).barrierType;
            if (orientation == 0 || orientation == 1) {
                this.widget.x = this.startNode.value;
            } else {
                this.widget.y = this.startNode.value;
            }
        }
    }

    @Override
    public void addToSolver() {
        LayoutWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            // The start node is flagged as delegated before any links are added to it.
            this.startNode.delegated = true;
            BarrierWidget barrier = (BarrierWidget) widget;
            int orientation = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidget;
            int i = 0;

            // Each branch has the same shape: tag the start node with a type (4 to 7 for
            // orientations 0 to 3) and link it to one edge of each widget. Orientation 0 uses the
            // horizontal start, 1 the horizontal end, 2 the vertical start and 3 the vertical end.
            // Any other orientation adds no links.
            if (orientation != 0) {
                if (orientation != 1) {
                    if (orientation != 2) {
                        if (orientation == 3) {
                            this.startNode.type = 7;

                            while (i < barrier.widgetCount) {
                                LayoutWidget DEFAULT_SMART_ANCHOR = barrier.widgets[i];
                                // A widget with visibility 8 is skipped unless allowsGoneWidget is
                                // set, so it cannot move the barrier.
                                if (allowsGoneWidget || DEFAULT_SMART_ANCHOR.visibility != 8) {
                                    RunNode target = DEFAULT_SMART_ANCHOR.verticalRun.endNode;
                                    target.dependents.add(this.startNode);
                                    this.startNode.targets.add(target);
                                }

                                i++;
                            }

                            // The barrier's own run nodes become dependents, so they are resolved
                            // only from the barrier's computed edge.
                            addDependent(this.widget.verticalRun.startNode);
                            addDependent(this.widget.verticalRun.endNode);
                        }
                    } else {
                        this.startNode.type = 6;

                        while (i < barrier.widgetCount) {
                            LayoutWidget DEFAULT_SMART_ANCHOR = barrier.widgets[i];
                            if (allowsGoneWidget || DEFAULT_SMART_ANCHOR.visibility != 8) {
                                RunNode target = DEFAULT_SMART_ANCHOR.verticalRun.startNode;
                                target.dependents.add(this.startNode);
                                this.startNode.targets.add(target);
                            }
                            i++;
                        }

                        addDependent(this.widget.verticalRun.startNode);
                        addDependent(this.widget.verticalRun.endNode);
                    }
                } else {
                    this.startNode.type = 5;
                    while (i < barrier.widgetCount) {
                        LayoutWidget DEFAULT_SMART_ANCHOR = barrier.widgets[i];
                        if (allowsGoneWidget || DEFAULT_SMART_ANCHOR.visibility != 8) {
                            RunNode target = DEFAULT_SMART_ANCHOR.horizontalRun.endNode;
                            target.dependents.add(this.startNode);
                            this.startNode.targets.add(target);
                        }
                        i++;
                    }

                    addDependent(this.widget.horizontalRun.startNode);
                    addDependent(this.widget.horizontalRun.endNode);
                }
            } else {
                this.startNode.type = 4;
                while (i < barrier.widgetCount) {
                    LayoutWidget DEFAULT_SMART_ANCHOR = barrier.widgets[i];
                    if (allowsGoneWidget || DEFAULT_SMART_ANCHOR.visibility != 8) {
                        RunNode target = DEFAULT_SMART_ANCHOR.horizontalRun.startNode;
                        target.dependents.add(this.startNode);
                        this.startNode.targets.add(target);
                    }
                    i++;
                }

                addDependent(this.widget.horizontalRun.startNode);
                addDependent(this.widget.horizontalRun.endNode);
            }
        }
    }

    @Override
    public boolean canSkip() {
        return false;
    }

    @Override
    public void reset() {
        group = null;
        startNode.clear();
    }

    @Override
    public void resolve(NodeDependency dependency) {
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int orientation = barrier.barrierType;
        // min starts at -1 as an "unset" mark, and the first target replaces it. With targets 10,
        // 40 and 25, min ends at 10 and max at 40. With no targets, min stays -1 and max stays 0.
        int min = -1;
        int max = 0;
        for (RunNode target : startNode.targets) {
            int targetSize = target.value;
            if (min == -1 || targetSize < min) {
                min = targetSize;
            }
            if (max < targetSize) {
                max = targetSize;
            }
        }

        // Orientations 0 and 2 take the nearest start edge, and 1 and 3 take the farthest end
        // edge. With the values above and margin 8, orientation 0 resolves to 18 and orientation 1
        // to 48.
        if (orientation == 0 || orientation == 2) {
            startNode.resolve(min + barrier.margin);
        } else {
            startNode.resolve(max + barrier.margin);
        }
    }

    /**
     * Records the link in both directions, the same way the loops in addToSolver link each
     * referenced edge node.
     */
    public final void addDependent(RunNode dependency) {
        startNode.dependents.add(dependency);
        dependency.targets.add(startNode);
    }
}
