// Stands in for the shrunk build's renamed copy of androidx fragment's SpecialEffectsController
// operation: one fragment and what is being done to it (operation 2 = it leaves).
package app.core;

public class FileNode {
    public int operation;
    public BaseFragment fragment;

    public FileNode(int operation, BaseFragment fragment) {
        this.operation = operation;
        this.fragment = fragment;
    }
}
