/*
 * Holds state for one of two roles, chosen by the constructor. With no arguments it keeps a
 * dependency graph, a map from each node to its dependency list, for addNode and visit to work on.
 * With four providers, get calls each provider to build a ProvidedComponent. The fields are typed
 * Object so either constructor can store its own kind, and each method's casts assume the matching
 * constructor was used.
 */
package unnamed;

import androidx.core.util.Pools;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraphProvider implements Provider {
    public final Object contextProvider;
    public final Object dependencyMap;
    public final Object sortedProvider;
    public final Object validatorProvider;

    public DependencyGraphProvider() {
        this.contextProvider = new Pools.SimplePool(10);
        this.dependencyMap = new CompactArrayMap();
        this.sortedProvider = new ArrayList();
        this.validatorProvider = new HashSet();
    }

    public DependencyGraphProvider(Provider contextProvider, Provider dependencyMap, Provider sortedProvider, Provider validatorProvider) {
        this.contextProvider = contextProvider;
        this.dependencyMap = dependencyMap;
        this.sortedProvider = sortedProvider;
        this.validatorProvider = validatorProvider;
    }

    public void addNode(Object object) {
        // A node that is already present keeps its existing dependency list. A new node gets a
        // null list, which visit treats as having no dependencies.
        if (((CompactArrayMap) this.dependencyMap).indexOfKey(object) < 0) {
            ((CompactArrayMap) this.dependencyMap).put(object, null);
        }
    }

    @Override // unnamed.Provider
    public Object get() {
        // Each call asks every provider again, so each call returns a new ProvidedComponent.
        // contextProvider must also be a Holder.
        return new ProvidedComponent(((Holder) ((Provider) this.contextProvider)).getContext(), (Source) ((Provider) this.dependencyMap).get(), (SortedComponent) ((Provider) this.sortedProvider).get(), (ComponentValidator) ((Provider) this.validatorProvider).get());
    }

    // Depth-first topological ordering; a node met again while still on the path means a cycle.
    public void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // arrayList is the output order, so a node placed through an earlier path is skipped and
        // appears only once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        // hashSet holds only the nodes on the current path, not every node visited.
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((CompactArrayMap) this.dependencyMap).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // The node leaves the path before it is appended, so it comes after all its dependencies.
        // For example, if A needs B and B needs C, visit(A) appends C, B, A. If C also needed A, A
        // would still be on the path and the visit would throw.
        hashSet.remove(obj);
        arrayList.add(obj);
    }
}
