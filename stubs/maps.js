// Stand-in server module (stubs/). Place search over a small built-in list (fleet places have a name), place details, and the
// passenger's saved home and frequent places.
const { db, rest, events } = require('./core');

const places = [
  ['Airport T1', 'Changi Airport Terminal 1', '819642', 1.3614, 103.9893],
  ['Airport T3', 'Changi Airport Terminal 3', '819663', 1.3556, 103.9866],
  [null, '10 Bayfront Avenue', '018956', 1.2834, 103.8607],
  [null, '68 Orchard Road', '238839', 1.3007, 103.8451],
  [null, '1 Raffles Place', '048616', 1.2844, 103.8514],
].map(([name, address, zipCode, lat, lng], i) => ({ placeId: 'p' + i, name, location: { address, zipCode, city: 'Singapore', geo: [lat, lng] } }));

const match = input => places.filter(p => p.location.address.toLowerCase().includes(String(input).toLowerCase()));

rest['GET /maps/autocomplete'] = ({ input }) =>
  match(input).map(p => ({ placeId: p.placeId, description: `${p.location.address}, ${p.location.city}` }));
rest['GET /maps/place3rd'] = ({ input }) => match(input).filter(p => p.name).map(({ name, location }) => ({ name, location }));
rest['GET /maps/details'] = ({ placeId }) => ({ searchDetail: places.find(p => p.placeId === placeId).location });

// type 0 is home, 1 frequent.
events.editProfileAddressPax = ({ type, address, zipCode, city, isRemove, lat, lng }, userId) => {
  const user = db.users[userId], key = type == 0 ? 'home' : 'frequent';
  if (!user) return { returnCode: 404, message: 'unknown user' };
  user[key] = isRemove ? null : { address, zipCode, city, geo: [lat, lng] };
  return { returnCode: 200, type, isRemove, [key]: user[key] };
};
