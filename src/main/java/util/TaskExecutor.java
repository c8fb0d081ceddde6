/*
 * Singleton over a fixed pool of three threads; further tasks wait in the pool's unbounded queue
 * and start in submission order.
 */
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

	private static final TaskExecutor instance = new TaskExecutor();
	private final ExecutorService pool = Executors.newFixedThreadPool(3);

	public static TaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		pool.execute(task);
	}
}
