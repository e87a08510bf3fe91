// Stand-in for the layout solver's variable (shrunk constraint-solver SolverVariable).
package app.core;

/** One variable of the layout solver; the controller only keeps a table of them. */
public class VariableSlot {
}
