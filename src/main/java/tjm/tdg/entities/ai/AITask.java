package tjm.tdg.entities.ai;

import tjm.tdg.entities.Entity;

/**
 * All {@link Entity} classes have a list of tasks that they can perform.
 * <p>
 * This handles how each one individually works.
 */
public abstract class AITask {
	protected Entity entity = null;

	public AITask(Entity entitySource) {
		entity = entitySource;
	}

	/**
	 * Loop through entire task-list and executes the first {@link AITask} that
	 * can currently be executed and succeeds.
	 * 
	 * @param entity The {@link Entity} whose tasks are executed.
	 */
	public static boolean executeTask(Entity entity, int ticks) {
		// List order is priority, and at most one task succeeds per tick. canExecute can change
		// task state, such as a stored target, even for tasks that then fail.
		for (int i = 0; i < entity.taskList.size(); i++) {
			if (entity.taskList.get(i).canExecute()) {
				if (entity.taskList.get(i).execute(ticks))
					return true;
			}
		}
		return false;
	}

	public abstract boolean canExecute();

	/**
	 * Returning true ends this tick's task run; false passes the tick to the next task.
	 */
	public abstract boolean execute(int ticks);
}
