/*
 * Searches for cameras under an organization code, filtered by a match string, over Thrift and
 * delivers them to an OnQueryResourceListener as ResourceInfo objects. doInBackground fills a
 * QueryPageInfo from the param's QueryCondition, calls queryCameras with the stored session, and
 * maps each returned CameraInfo into a ResourceInfo. onPostExecute passes the error code,
 * description and mapped list to the listener. Paging is set up before the socket is opened, and
 * the socket timeout is 30000 ms.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryResourceListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.CameraInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 查询资源异步任务
 *
 */
class QueryResourceTask extends BaseTask {

	/**
	 * 查询资源参数类
	 * */
	private QueryResourceParam mParam = null;
	/**
	 * 结果监听器
	 * */
	private OnQueryResourceListener mResultListener = null;
	
	/**
	 * 构造函数
	 * @param param 查询资源参数类
	 * @param resultListener 结果监听器
	 * */
	public QueryResourceTask(QueryResourceParam param, OnQueryResourceListener resultListener) {

		mResultListener = resultListener;
		mParam = param;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {

		// A null param returns null, so onPostExecute calls neither the listener nor its
		// superclass.
		if (mParam == null) {
			return null;
		}

		TaskResult result = new TaskResult();

		QueryPageInfo info = new QueryPageInfo();
		QueryCondition queryCondition = mParam.getQueryCondition();
		info.setOffset(queryCondition.getOffset());
		info.setLimit(queryCondition.getLimit());
		info.setIsSub(queryCondition.getIsQuerySub());

		TTransport transport = null;

		try {
			// form rpc client
			transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 30000);

			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			imos.Client imosClient = new imos.Client(protocol);
			transport.open();
			// call the rpc func
			List<CameraInfo> cameraList = imosClient.queryCameras(InfoManager.getUserSession(), mParam.getOrgCode(), mParam.getMatchString(), info);

			if (cameraList != null) {

				int size = cameraList.size();

				List<ResourceInfo> resList = new ArrayList<ResourceInfo>();
				// The two locals are reused across iterations, but a new ResourceInfo is created
				// each time so list entries stay distinct.
				ResourceInfo resourceInfo = null;
				CameraInfo cameraInfo = null;
				for (int i = 0; i < size; i++) {

					cameraInfo = cameraList.get(i);

					resourceInfo = new ResourceInfo();

					// Camera code maps to resource code, name to name, camera type to resource
					// subtype, and the share and online flags to isShared and isOnline.
					resourceInfo.setResCode(cameraInfo.getCameraCode());
					resourceInfo.setResName(cameraInfo.getCameraName());
					resourceInfo.setResType(cameraInfo.getResType());
					resourceInfo.setResSubType(cameraInfo.getCameraType());
					resourceInfo.setIsShared(cameraInfo.isIsBeShare());
					resourceInfo.setIsOnline(cameraInfo.isIsOnline());

					resList.add(resourceInfo);
				}

				result.setResultObj(resList);
			}

		} catch (AirException ex) {

			// The server's error code and message are read directly from the exception's fields.
			result.setError(ex.errorCode);
			result.setErrorDesc(ex.errorMessage);

			ex.printStackTrace();

		} catch (TException ex) {

			// Other Thrift failures are reported as code 50000 with no description and no list.
			result.setError(50000L);

			ex.printStackTrace();

		} finally {

			if (transport != null && transport.isOpen()) {
				transport.close();
			}
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(TaskResult result) {

		if (result != null && mResultListener != null) {
			// The cast relies on doInBackground storing only an ArrayList of ResourceInfo as the
			// result object.
			mResultListener.onQueryResourceResult(result.getError(), result.getErrorDesc(), (List<ResourceInfo>) result.getResultObj());
			super.onPostExecute(result);
		}
	}

}
