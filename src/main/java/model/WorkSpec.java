/*
 * A work spec's id and generation, with a mutable scheduled flag.
 */
package model;

public final class WorkSpec {
    public final String id;
    public final int generation;
    public boolean scheduled;

    public WorkSpec(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
